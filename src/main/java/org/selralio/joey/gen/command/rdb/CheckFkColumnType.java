/*
 * Checks that each foreign-key entry's local column and the column it references agree in type
 * and, when the type requires a size, in size. A missing column on either side is reported and
 * ends the check for that entry. The size comparison runs only when ColumnType.get recognises the
 * local type.
 */
package org.selralio.joey.gen.command.rdb;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.ColumnType;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;

/**
 * 
 * 外部キーとなるカラムと、それが参照するカラムの型、
 * サイズが同一か。
 * 
 * @uml.dependency   supplier="org.selralio.joey.gen.model.rdb.ColumnType"
 */

public class CheckFkColumnType extends RdbCommand {

    /**
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.ForeignKeyEntry)
	 */
	public void visit(ForeignKeyEntry entry) {
		
        // The foreign column is looked up only after the local one exists, so one missing side
        // gives one error.
        Column localColumn = entry.getLocalColumn();
        
        if (localColumn == null) {
            addError(entry, "local column not found. " + entry.getLocal());
            return;
        }
        
        Column foreignColumn = entry.getForeignColumn();
        
        if (foreignColumn == null) {
            addError(entry, "foreign column not found. " + entry.getForeign());
            return;
        }
        
        
        // StringUtils.equals counts two nulls as equal. A mismatch is reported but the check goes
        // on.
        if (! StringUtils.equals(localColumn.getType(), foreignColumn.getType())) {
            addError(entry, "column type different between " 
                    + localColumn.getType() + "(" + localColumn.getFullName() + ")" 
                    + " and " 
                    + foreignColumn.getType() + "(" + foreignColumn.getFullName() + ")");
        }
        
		// Only the local type is looked up. After the comparison above, the two type names are
		// expected to be equal. An enumeration type has no size to compare.
		ColumnType type = ColumnType.get(localColumn.getType());
		if (type==null){
			if (localColumn.getEnum()==null) {
				addError(localColumn, "type not found. " + localColumn.getType());
			}
			return;
		}
		
		// Sizes are compared as strings, so "10" against "010" is reported as different, and two
		// null sizes match.
		if (type.isRequiredSize() && !StringUtils.equals(localColumn.getSize(), foreignColumn.getSize())){
		    addError(entry, "column size different between " 
		            + localColumn.getSize() + "(" + localColumn.getFullName() + ")" 
		            + " and " 
		            + foreignColumn.getSize() + "(" + foreignColumn.getFullName() + ")");
		}

	}

}
