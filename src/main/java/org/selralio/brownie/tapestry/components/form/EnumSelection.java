/*
 * Tapestry PropertySelection whose options come from commons-lang Enum values: a concrete
 * component supplies a class and a method name, and getModel invokes that static method
 * reflectively the first time the model is needed. The result, whether a Collection, an Enum array
 * or an Iterator, is normalized to an Enum[] and wrapped in a SimpleEnumPropertySelectionModel.
 * The model is cached in a field, so after one successful build the method is not called again for
 * this component instance and later changes in its result are not seen.
 */
package org.selralio.brownie.tapestry.components.form;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.enums.Enum;
import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.form.IPropertySelectionModel;
import org.apache.tapestry.form.PropertySelection;
import org.selralio.brownie.core.lang.MethodUtils;

/**
 * EnumのPropertySelectionのbase実装
 * <p>具象のコンポーネントのhtmlにmethodNameパラーメタを定義すれば
 * 自分でクラスを生成しなくても<code>apache.commons.lang.enum.Enum</code>の
 * enum値を表示して選択させることができる。
 * </p>
 */
public abstract class EnumSelection extends PropertySelection {

    /**
     * Built lazily by getModel; stays null until a build succeeds, so a failed build is retried on
     * the next call.
     */
    private IPropertySelectionModel model = null;

    /** {@inheritDoc} */
    public IPropertySelectionModel getModel() {
        if (this.model == null) this.model = buildModel();
        return this.model;
    }

    /**
     * model作成
     */
    private IPropertySelectionModel buildModel() {
        Object enums;
        try {
            // The named method is invoked with no arguments.
            enums = MethodUtils.invokeStaticMethod(getEnumClass(), getMethodName(), new Object[0]);
        } catch (Exception e) {
            // Any exception from finding or calling the method is reported as an
            // ApplicationRuntimeException naming the enum class.
            throw new ApplicationRuntimeException("can't get Enum objects of " + getEnumClass());
        }
        return new SimpleEnumPropertySelectionModel(toArray(enums));
    }
    /**
     * @param enums Collection、もしくは Enum[]、またはIterator、それ以外は対応しない
     * @return Enum のarray
     */
    private Enum[] toArray(Object enums) {
        // A null result is not a Collection and reaches enums.getClass() in the next branch, which
        // throws NullPointerException.
        if (enums instanceof Collection) {
            Collection collection = (Collection) enums;
            // Every element must be an Enum, otherwise toArray throws ArrayStoreException.
            return (Enum[]) collection.toArray(new Enum[0]);
        } else if (enums.getClass().isArray() && Enum.class.isAssignableFrom(enums.getClass().getComponentType())) {
            // Accepts Enum[] and also arrays of any Enum subclass, since the component-type check
            // uses isAssignableFrom and array types are covariant.
            return (Enum[]) enums;
        } else if (enums instanceof Iterator) {
            // The iterator's size is unknown, so it is drained into a list before converting.
            List result = new ArrayList();
            Iterator i = (Iterator) enums;
            while (i.hasNext()) {
                result.add(i.next());
            }
            return (Enum[]) result.toArray(new Enum[0]);
        } else {
            throw new ApplicationRuntimeException("unsupported object " + enums);
        }
    }


    /**
     * @return apache commons enum の getEnumMethod name
     * @see #getEnumClass()
     */
    public abstract String getMethodName();
    /**
     * @return apache commons enumのclass
     * @see #getMethodName()
     */
    public abstract Class getEnumClass();

}
