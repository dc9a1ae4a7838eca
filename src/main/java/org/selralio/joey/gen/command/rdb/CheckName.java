/*
 * Base for the name-length checks. A subclass passes the option name holding the limit, and a name
 * longer than that limit is an error.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.brownie.core.lang.NumberUtils;
import org.selralio.joey.gen.model.Element;

public class CheckName extends RdbCommand{

    protected void check(Element element, String maxLengthProp) {
        
        Object maxLength = element.getOption(maxLengthProp);
        if (maxLength==null)return;

        // A value that cannot be read as an int becomes -1, which turns the check off just as an
        // absent option does.
        check(element, NumberUtils.toInt(maxLength ,-1));
    }

    protected void check(Element element, int maxLength) {
        if (maxLength < 0) return;

        String name = element.getName();
        // With a limit of 30, a 30-character name passes and a 31-character one is reported.
        if (name.length()>maxLength){
            addError(element, "name is too long");
        }
    }

}
