/*
 * Declares read access to a container's functions, properties and type aliases, each as a non-null
 * list.
 */
package app.metadata;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PackageMembers {
    @NotNull
    List<FunctionDeclaration> getFunctions();

    @NotNull
    List<Property> getProperties();

    @NotNull
    List<TypeAlias> getTypeAliases();
}
