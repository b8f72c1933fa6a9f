/*
 * Function1 adapter that casts its argument to vh.a_2 and returns the descriptor built from it.
 */
package app.mapping;

import kotlin.jvm.functions.Function1;

public final class ModelMapperFunction
implements Function1 {

    @Override
    public final Object invoke(Object object) {
        vh.a_2 classSerialDescriptorBuilder = (vh.a_2)object;
        return CustomMagazineSectionWidgetSerializer.buildDescriptor(classSerialDescriptorBuilder);
    }
}
