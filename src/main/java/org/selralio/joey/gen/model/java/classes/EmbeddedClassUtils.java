/*
 * Builds, once at class load, a static table from type names to Type wrappers around a fixed list
 * of platform classes, and serves lookups through get. Each EmbeddedClass answers the Type
 * questions from its Class via Commons Lang ClassUtils. Its toClass and toPrimitive go back
 * through the same table, so boxed and primitive forms resolve to the shared instances.
 */
package org.selralio.joey.gen.model.java.classes;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.ClassUtils;
import org.selralio.joey.gen.model.java.Type;
import org.selralio.joey.gen.model.java.TypeCategory;

/**
 * <p>
 * Java に組み込まれた型 (プリミティブ、java.lang のクラスなど) を名前から引くユーティリティです。
 * プリミティブ型は "int"、クラスは完全修飾名で引きます。java.lang のクラスは "String" のような単純名でも引けます。
 * </p>
 */
public class EmbeddedClassUtils {

    /** 型名から Type へのマップ */
    private static final Map name2type = new HashMap();

    static {
        // Both primitive and wrapper classes are listed so that toClass and toPrimitive find their
        // counterpart in the table.
        Class[] classes = {
            Boolean.TYPE, Byte.TYPE, Character.TYPE, Short.TYPE, Integer.TYPE, Long.TYPE, Float.TYPE, Double.TYPE,
            Boolean.class, Byte.class, Character.class, Short.class, Integer.class, Long.class, Float.class, Double.class,
            String.class, Object.class, java.math.BigDecimal.class, java.math.BigInteger.class,
            java.util.Date.class, java.sql.Date.class, java.sql.Time.class, java.sql.Timestamp.class, byte[].class,
        };
        for (int i = 0; i < classes.length; i++) {
            EmbeddedClass type = new EmbeddedClass(classes[i]);
            name2type.put(type.getFqn(), type);
            // java.lang classes are also keyed by their short name, so "String" and
            // "java.lang.String" give the same instance. Primitives have an empty package and are
            // keyed only once, by names such as "int".
            if ("java.lang".equals(type.getPackage())) {
                name2type.put(type.getName(), type);
            }
        }
    }

    /**
     * 名前の型を返します。
     * @param typeName 型名 ("int", "java.util.Date", "String" など)
     * @return 型。null や未知の名前なら null
     */
    public static Type get(String typeName) {
        return typeName == null ? null : (Type)name2type.get(typeName);
    }

    /**
     * Class で表される組込みの型。
     */
    static class EmbeddedClass implements Type {

        private final Class clazz;

        EmbeddedClass(Class clazz) {
            this.clazz = clazz;
        }

        public String getFqn() {
            // Class.getName of an array would be a JVM descriptor, so arrays are keyed as the
            // component name plus "[]", giving "byte[]".
            return this.clazz.isArray() ? this.clazz.getComponentType().getName() + "[]" : this.clazz.getName();
        }

        public String getPackage() {
            return ClassUtils.getPackageName(this.clazz);
        }

        public String getName() {
            return ClassUtils.getShortClassName(this.clazz);
        }

        public boolean isPrimitive() {
            return this.clazz.isPrimitive();
        }

        public Type toClass() {
            return isPrimitive() ? get(ClassUtils.primitiveToWrapper(this.clazz).getName()) : this;
        }

        /**
         * A class with no primitive form, such as String, returns itself.
         */
        public Type toPrimitive() {
            Class primitive = ClassUtils.wrapperToPrimitive(this.clazz);
            return primitive == null ? this : get(primitive.getName());
        }

        public TypeCategory getCategory() {
            return TypeCategory.EMBEDDED;
        }

        public boolean isNumber() {
            // Primitives are boxed first, so int counts as a number just like Integer, while
            // boolean and char do not.
            return Number.class.isAssignableFrom(ClassUtils.primitiveToWrapper(this.clazz));
        }

        public String toString() {
            return getFqn();
        }
    }
}
