/*
 * Names a classifier by an integer type parameter id, comparing and hashing by that id alone.
 */
package app.metadata;

import app.graphql.adapter.AdapterUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TypeParameterRef extends Classifier {
    public final int parameterId;

    public TypeParameterRef(int parameterId) {
        super(null);
        this.parameterId = parameterId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeParameterRef)) {
            return false;
        }
        TypeParameterRef typeParameterRef = (TypeParameterRef) obj;
        // Only the id counts, so two references built with the same id are equal even if created
        // separately.
        return this.parameterId == typeParameterRef.parameterId;
    }

    @Override
    public int hashCode() {
        // Equal ids give equal hashes, consistent with equals.
        return Integer.hashCode(this.parameterId);
    }

    @Override
    @NotNull
    public String toString() {
        // Starts the text with TypeParameter(id= and passes the builder, the id and a closing
        // parenthesis to the helper.
        return AdapterUtils.appendIntAndChar(new StringBuilder("TypeParameter(id="), this.parameterId, ')');
    }
}
