/*
 * Gathers flags, value parameters, version requirements, annotations and extensions. The extension
 * list is filled at construction with one object from each ConstructorExtensionProvider instance.
 * Each list getter returns the live field, so callers change the container through those lists.
 * Only flags has a setter.
 */
package app.metadata;

import app.extensions.ConstructorExtensionProvider;
import app.extensions.MetadataExtension;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class MetadataContainer {
    public final ArrayList annotations;
    public int flags;
    public final ArrayList valueParameters;
    public final ArrayList versionRequirements;
    public final ArrayList extensions;

    public MetadataContainer() {
        this(0);
    }

    public MetadataContainer(int flags) {
        this.flags = flags;
        // Unlike the other lists, valueParameters starts with the default capacity.
        ArrayList arrayList = new ArrayList();
        this.valueParameters = arrayList;
        this.versionRequirements = new ArrayList(0);
        this.annotations = new ArrayList(0);
        // One constructor extension per registered provider.
        Iterable iterable = (Iterable) ConstructorExtensionProvider.Companion.getINSTANCES$kotlin_metadata();
        ArrayList arrayList2 = new ArrayList(kotlin.collections.u_2.s(iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Extensions are added in the providers' iteration order. Each new container calls
            // every provider again, and with no providers the list stays empty.
            arrayList2.add(((ConstructorExtensionProvider) it.next()).createConstructorExtension());
        }
        // The list is assigned only after every provider has been called, so a provider that
        // throws leaves the constructor without a container.
        this.extensions = arrayList2;
    }

    @NotNull
    public final List<AnnotationInfo> getAnnotations() {
        return this.annotations;
    }

    @NotNull
    public final List<MetadataExtension> getExtensions$kotlin_metadata() {
        // The $kotlin_metadata suffix is the Kotlin name mangling for a module-internal member;
        // Java code can still call it.
        return this.extensions;
    }

    public final int getFlags$kotlin_metadata() {
        return this.flags;
    }

    @NotNull
    public final List<ValueParameter> getValueParameters() {
        return this.valueParameters;
    }

    @NotNull
    public final List<VersionRequirement> getVersionRequirements() {
        return this.versionRequirements;
    }

    public final void setFlags$kotlin_metadata(int flags) {
        this.flags = flags;
    }
}
