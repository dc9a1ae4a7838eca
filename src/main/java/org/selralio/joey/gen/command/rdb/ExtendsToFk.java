package org.selralio.joey.gen.command.rdb;

import java.util.Iterator;

import org.apache.commons.lang.StringUtils;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.ForeignKeyType;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * 継承元テーブルへのFKと、継承元の主キーに対応するカラムを作成する。
 * 
 * @uml.dependency   supplier="org.selralio.joey.gen.model.rdb.Table"
 */

public class ExtendsToFk extends RdbCommand {

	/**
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.Table)
	 */
	public void visit(Table table) {
        // Only tables that name a parent table get an EXTENDS foreign key to it.
        if (StringUtils.isEmpty(table.getExtends()))return;
    
        Table extendsTable = table.getExtendsTable();
        if (extendsTable == null){
            addError(table, "could not find table'"+ table.getExtends() +"'");
            return;
        }
        
        ForeignKey foreignKey = new ForeignKey(table, extendsTable.getName());
        foreignKey.setType(ForeignKeyType.EXTENDS);


        log(foreignKey, "create FK  ");
        
        // This only warns; the parent's key columns are still copied below.
        if (table.hasPrimaryKey()){
            log.warn(
                    "table '" + table.getName() + "' has primary key. " + 
                    "if you use hibernate, don't set primary key" + 
                    " because primary key will be automatically generated.");
        }

        
        // Each parent primary-key column is copied with the same name, type, size, required flag
        // and default. It is marked as extended and linked to the parent through the new key. The
        // copies form the primary key only when the table had none before the first copy.
        boolean primaryKey = !table.hasPrimaryKey();
        for (Iterator i = extendsTable.getPkColumns(); i.hasNext();) {
            Column foreignColumn = (Column) i.next();
            
            //copy column of pk
            Column localColumn = new Column(table, foreignColumn.getName(),
                    foreignColumn.getType(), foreignColumn.getSize(),
                    foreignColumn.isRequired(), 
                    primaryKey, 
                    foreignColumn.getDefaultValue());
            localColumn.setExtended(true);


            log(localColumn, "create Col ");
            
            
            //foreignkey entry
            ForeignKeyEntry foreignKeyEntry = new ForeignKeyEntry(
                    foreignKey, localColumn.getName(),
                    foreignColumn.getName());
            
            log(foreignKeyEntry, "create FKEntry");
        }
	}

}
