/*
 * Tapestry text field bound to a Number: readValue formats the bound value for display and
 * updateValue parses submitted text and writes it back. Both use getFormat when it is non-null and
 * otherwise fall back to String.valueOf and NumberUtils.createNumber. A null value displays as
 * "0", and empty input is parsed as "0" rather than leaving the binding untouched.
 */
package org.selralio.brownie.tapestry.components.form;

import java.text.NumberFormat;
import java.text.ParseException;

import org.apache.commons.lang.StringUtils;
import org.apache.tapestry.ApplicationRuntimeException;
import org.apache.tapestry.IBinding;
import org.apache.tapestry.form.AbstractTextField;
import org.selralio.brownie.core.lang.NumberUtils;

public abstract class NumberField extends AbstractTextField{

    public abstract IBinding getValueBinding();
    public abstract NumberFormat getFormat();
    public abstract Class getValueClass();


    /** {@inheritDoc} */
    public String readValue() {
        IBinding valueBinding = getValueBinding();
        Number number = (Number) valueBinding.getObject("value", Number.class);
        if (number == null) {
            return "0";
        }

        final NumberFormat fmt = getFormat();
        if (fmt != null) {
            return fmt.format(number);
        }
        return String.valueOf(number);
    }
    /** {@inheritDoc} */
    public void updateValue(String newValue) {
        if( StringUtils.isEmpty( newValue ) ) {
            newValue = "0";
        }

        final NumberFormat fmt = getFormat();
        Number number;
        if (fmt != null) {
            try {
		// NumberFormat.parse reads a leading number and ignores trailing text, so "12abc" becomes
		// 12; only text without a leading number throws.
		number = fmt.parse(newValue);
            } catch (ParseException pe) {
		throw new ApplicationRuntimeException(pe);
            }
        } else {
            number = NumberUtils.createNumber(newValue);
        }

        // Converts the parsed value, which NumberFormat returns as Long or Double, to
        // getValueClass() before writing the binding.
        Number castedNumber = NumberUtils.toNumber(number, getValueClass());
        getValueBinding().setObject(castedNumber);
    }

}
