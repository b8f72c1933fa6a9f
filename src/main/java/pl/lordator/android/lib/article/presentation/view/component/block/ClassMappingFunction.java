/*
 * Turns a fixed Class into a Kotlin Function1 that, given another Class, returns
 * ViewDelegateProvider.isAssignable for the stored type and that argument.
 */
package pl.lordator.android.lib.article.presentation.view.component.block;

import kotlin.jvm.functions.Function1;

public final class ClassMappingFunction implements Function1 {

    public final Class type;

    public ClassMappingFunction(Class type) {
        this.type = type;
    }

    @Override
    public final Object invoke(Object object) {
        return ViewDelegateProvider.isAssignable(type, (Class)object);
    }
}
