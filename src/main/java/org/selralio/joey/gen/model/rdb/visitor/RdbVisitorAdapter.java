/*
 * Lets an RdbVisitor be used where the generic ElementVisitor is expected: a single visit(Element)
 * call is dispatched to the matching typed overload on the held visitor. It handles only the
 * element passed in and does not descend into children. When a whole tree must be covered, an
 * RdbTopDownVisitor can serve as the adaptee, since it is itself an RdbVisitor.
 */
package org.selralio.joey.gen.model.rdb.visitor;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementVisitor;
import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.PrimaryKey;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.RdbVisitor;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.TablePattern;
import org.selralio.joey.gen.model.rdb.TablePatternParam;
import org.selralio.joey.gen.model.rdb.Unique;

/**
 * RdbVisitor と ElementVisitor とのアダプタ。
 */
public class RdbVisitorAdapter implements ElementVisitor {
	/**
	 * The typed visitor that receives every matched element; it is set once in the constructor and
	 * used without a null check.
	 */
	private final RdbVisitor adaptee;

	public RdbVisitorAdapter(RdbVisitor adaptee) {
		this.adaptee = adaptee;
	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see org.selralio.joey.gen.model.ElementVisitor#visit(org.selralio.joey.gen.model.Element)
	 */
	public void visit(Element element) {
		// Routes a generic Element to the typed RdbVisitor overload by its runtime class. The
		// first matching instanceof test wins, so the order of these branches matters for any
		// class that extends another listed type. Other elements are ignored.
		if (element instanceof Column) {
			adaptee.visit((Column) element);
		} else if (element instanceof Database) {
			adaptee.visit((Database) element);
		} else if (element instanceof Databases) {
			adaptee.visit((Databases) element);
		} else if (element instanceof RdbEnumeration) {
			adaptee.visit((RdbEnumeration) element);
		} else if (element instanceof EnumerationEntry) {
			adaptee.visit((EnumerationEntry) element);
		} else if (element instanceof ForeignKey) {
			adaptee.visit((ForeignKey) element);
		} else if (element instanceof ForeignKeyEntry) {
			adaptee.visit((ForeignKeyEntry) element);
		} else if (element instanceof Unique) {
			// Unique is tested before Index, and IndexEntry after both. If one of these types
			// extends another, moving a branch below its supertype's branch would route the
			// element to the wrong overload.
			adaptee.visit((Unique) element);
		} else if (element instanceof Index) {
			adaptee.visit((Index) element);
		} else if (element instanceof IndexEntry) {
			adaptee.visit((IndexEntry) element);
		} else if (element instanceof Table) {
			adaptee.visit((Table) element);
		} else if (element instanceof TablePattern) {
			adaptee.visit((TablePattern) element);
		} else if (element instanceof TablePatternParam) {
			adaptee.visit((TablePatternParam) element);
		} else if (element instanceof PrimaryKey) {
			// PrimaryKey comes last, so it matches only when none of the earlier types does.
			adaptee.visit((PrimaryKey) element);
		}
	}
}
