/*
 * Casts both arguments to DescriptorKey and returns KDeclarationContainerImpl.a on the pair,
 * through one shared INSTANCE; ComparatorAdapter accepts such a Function2 for sorting.
 */
package app.reflect;

import app.descriptors.DescriptorKey;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.jvm.internal.KDeclarationContainerImpl;

public class ContainerComparator implements Function2 {
    public static final ContainerComparator INSTANCE = new ContainerComparator();

    @Override
    public Object invoke(Object key, Object value) {
        // A first or second argument that is not a DescriptorKey throws ClassCastException here,
        // before any comparison runs.
        DescriptorKey keyOne = (DescriptorKey) key;
        DescriptorKey keyTwo = (DescriptorKey) value;
        return KDeclarationContainerImpl.a(keyOne, keyTwo);
    }
}
