/*
 * Creates an instance of one of the type arguments that an object's class passes to its direct
 * superclass, using reflection and the no-argument constructor.
 */
package cn.com.dalbeno.commonlib.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 按父类的泛型参数创建对象（Presenter、Model）
 */
public class CreateTUtil {

    /**
     * @param o 子类对象
     * @param i 泛型参数的序号
     * @return 新建的对象；父类没有泛型参数时为null
     */
    @SuppressWarnings("unchecked")
    public static <T> T getT(Object o, int i) {
        // Only the immediate superclass is read, so a subclass that declares no type arguments of
        // its own gets null. For a class extending Base<A, B>, index 1 builds a new B.
        Type type = o.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        Type[] args = ((ParameterizedType) type).getActualTypeArguments();
        // A type argument that is a type variable or a parameterized type is not a Class, so it
        // also gives null.
        if (i >= args.length || !(args[i] instanceof Class)) {
            return null;
        }
        // newInstance needs an accessible no-argument constructor on a concrete class; otherwise
        // the result is null.
        try {
            return ((Class<T>) args[i]).newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            return null;
        }
    }
}
