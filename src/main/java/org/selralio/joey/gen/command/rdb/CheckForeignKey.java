/*
 * Validates foreign-key definitions. A key must name a target table that can be found and carry
 * either no cascade or one of the names in Cascade.CASCADES. Each entry must name a local and a
 * foreign column that exist. Problems are added as errors without stopping, so one key or entry
 * may yield several.
 */
package org.selralio.joey.gen.command.rdb;

import org.apache.commons.lang.StringUtils;
import org.selralio.brownie.core.lang.ArrayUtils;
import org.selralio.joey.gen.hibernate.Cascade;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * 外部キーの設定が正しいか。
 * 
 */

public class CheckForeignKey extends RdbCommand {

	/**
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.ForeignKey)
	 */
	public void visit(ForeignKey foreignKey) {
		// No return here, so the table lookup and cascade check below still run for a key with no
		// target.
		if (StringUtils.isEmpty(foreignKey.getForeign())){
			addError(foreignKey, "foreignKey requires foreignTable");
		}
		
		Table foreignTable = foreignKey.getForeignTable();
		if (foreignTable==null){
            addError(foreignKey, "table '" + foreignKey.getForeign() + "' not found");
		}
		
		if (!isAvailableCascadeValue(foreignKey.getCascade())){
            addError(foreignKey, "illegal cascade value '" + foreignKey.getCascade() + "'." + 
                    "cascade must be " + ArrayUtils.toString(Cascade.CASCADES));
		    
		}

	}
    
    private boolean isAvailableCascadeValue(String cascade) {
        // An empty or null cascade is accepted as no cascade.
        if (StringUtils.isEmpty(cascade)) return true;
        for (int i = 0; i < Cascade.CASCADES.length; i++) {
            // Exact, case-sensitive match against each allowed name.
            if (Cascade.CASCADES[i].getName().equals(cascade)) return true;
        }

        return false;
    }

    /**
     * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.ForeignKeyEntry)
     */
    public void visit(ForeignKeyEntry entry) {
        // Both checks run, so an entry missing both names gets two errors.
        if (StringUtils.isEmpty(entry.getLocal())){
            addError(entry, "foreignKeyEntry requires local");
        }
        if (StringUtils.isEmpty(entry.getForeign())){
            addError(entry, "foreignKeyEntry requires foreign");
        }
        
        // The parent key supplies the tables named in the not-found messages: the local table for
        // the local column and the target table for the foreign one. A missing target table is
        // reported with the key itself.
        ForeignKey foreignKey = entry.getParent();
        
        if (entry.getLocalColumn()==null) {
            addError(entry, "column '" + entry.getLocal() + "' not found in table '" +
                    foreignKey.getLocal().getFullName() + "'");
            
        }
        // Without a target table the foreign column is not looked up, since the key's own visit
        // has already reported that table.
        if (foreignKey.getForeignTable()!=null && entry.getForeignColumn()==null) {
            addError(entry, "column '" + entry.getForeign() + "' not found in table '" +
                    foreignKey.getForeignTable().getFullName() + "'");
        
        }
        
    }

}
