/*
 * Visits the Databases container once, walking its list in order, and keeps a map from each name
 * to the first database found with that name.
 */
package org.selralio.joey.gen.command.rdb;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;

/**
 * 同じ名前のDatabaseのテーブルと列挙型を最初のDatabaseにまとめ、
 * 残りを取り除く。
 */
public class MergeDatabases extends RdbCommand {

	public void visit(Databases databases) {
		Map dbMap = new HashMap();
		for (Iterator i = databases.getDatabases().iterator(); i.hasNext();) {
			Database db = (Database) i.next();
			Database committed = (Database) dbMap.get(db.getName());
			if (committed == null){
                dbMap.put(db.getName(), db);
				continue;
			}
			
            // Tables go before enumerations. Both go into the first database of that name.
            db.moveTables(committed);
            db.moveEnumerations(committed);
            
			// Removing through the iterator keeps the loop valid; removing from the list directly
			// would break iteration.
			i.remove();
		}
	}

}
