/*
 * Builds an index on a foreign key's local columns, in entry order, for each key flagged as
 * indexed that has no index yet, and attaches it to the key.
 */
package org.selralio.joey.gen.command.rdb;

import java.util.Iterator;

import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.Table;

/**
 * FK指定の時に、そのFKがアクセスするカラムに対して、
 * INDEXを付けたい場合は、これを使用する。
 * 
 * @uml.dependency   supplier="org.selralio.joey.gen.model.rdb.Table"
 */

public class FkToIndex extends RdbCommand {

    
	/**
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.ForeignKey)
	 */
	public void visit(ForeignKey foreignKey) {
		if (!foreignKey.isIndexed()){
			return;
		}
		
		// A key that already has an index keeps it, so a second visit adds nothing.
		if (foreignKey.getIndex()!=null){
		    return;
		}
		
		Table table = foreignKey.getParent();
		// The name stays null here; BasicNaming fills in empty index names.
		Index index = new Index(table, null);
		
		
		for (Iterator i = foreignKey.iterator(); i.hasNext();) {
            ForeignKeyEntry entry = (ForeignKeyEntry) i.next();
			
            index.add(new IndexEntry(entry.getLocal()));
		}
		
        foreignKey.setIndex(index);
	}

}
