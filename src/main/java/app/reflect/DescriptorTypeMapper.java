/*
 * Forwards each MemberInfo to BlockData.d through one shared INSTANCE; an argument of any other
 * type fails the cast with ClassCastException.
 */
package app.reflect;

import app.members.MemberInfo;
import kotlin.jvm.functions.Function1;

public class DescriptorTypeMapper implements Function1 {
    public static final DescriptorTypeMapper INSTANCE = new DescriptorTypeMapper();

    @Override
    public Object invoke(Object member) {
        return BlockData.d((MemberInfo) member);
    }
}
