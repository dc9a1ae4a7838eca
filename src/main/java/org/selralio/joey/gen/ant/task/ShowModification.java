/*
 * Prints a line-by-line diff of two database schema models by walking the current and last
 * Databases trees side by side. execute hands both roots to databasesView. Each view prints the
 * property lines of one element kind, then calls showModification for each child set.
 * showModification pairs the children by position or by name and passes each pair to the two
 * closures. lastBaseClosure prints "-", "!" or " " and descends into matched pairs through the
 * same view, so output follows the tree depth-first; currentBaseClosure prints "+" for new
 * elements. The three flags, fixed at construction, decide which unchanged, deleted and appended
 * lines appear.
 */
package org.selralio.joey.gen.ant.task;

import java.io.OutputStream;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.Map;

import org.selralio.brownie.core.lang.ObjectUtils;
import org.selralio.brownie.core.lang.StringUtils;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementSet;
import org.selralio.joey.gen.model.EnumerationEntry;
import org.selralio.joey.gen.model.rdb.Column;
import org.selralio.joey.gen.model.rdb.Database;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.ForeignKey;
import org.selralio.joey.gen.model.rdb.ForeignKeyEntry;
import org.selralio.joey.gen.model.rdb.Index;
import org.selralio.joey.gen.model.rdb.IndexEntry;
import org.selralio.joey.gen.model.rdb.RdbEnumeration;
import org.selralio.joey.gen.model.rdb.Table;
import org.selralio.joey.gen.model.rdb.TablePattern;
import org.selralio.joey.gen.model.rdb.TablePatternParam;

class ShowModification {

	/**
	 * When true, unchanged elements and equal properties are printed too; when false, an equal
	 * child set is skipped entirely by showModification.
	 */
	private final boolean showNoChange;
	private final boolean showDeleted;
	private final boolean showAppended;

	public ShowModification(boolean showNoChange, boolean showDeleted, boolean showAppended) {
		this.showNoChange = showNoChange;
		this.showDeleted = showDeleted;
		this.showAppended = showAppended;
	}

	/**
	 * Built while the instance is created, from the two protected hooks near the end of the class;
	 * every output line passes through it.
	 */
	private PrintWriter writer = getWriter(getOutputStream());

	/**
	 * Both roots must be non-null, since databasesView reads options from each without a null
	 * check.
	 */
	public void execute(Databases currentModel, Databases lastModel) {
		databasesView.show(currentModel, lastModel);
	}

	/**
	 * Called for each element of the last model. With no current partner it prints "-" and stops.
	 * Otherwise it descends through view for both changed and unchanged pairs, so a nested
	 * difference still appears under an unchanged parent. Element.equals decides which pairs get
	 * the "!" heading.
	 */
	final ShowClosure lastBaseClosure = new ShowClosure() {
		public void invoke(ModificationView view, String header, Element lastElement, Element currElement) {
			if (currElement == null) {
				if (isShowDeleted()) {
					printElementName("-", header, lastElement);
				}
			} else {
				if (currElement.equals(lastElement)) {
					if (isShowNoChange()) {
						printElementName(" ", header, lastElement);
					}
					if (view != null) {
						view.show(currElement, lastElement);
					}
				} else {
					printElementName("!", header, lastElement);
					if (view != null) {
						view.show(currElement, lastElement);
					}
				}
			}
		}
	};

	/**
	 * Called for each element of the current model, but only an element with no partner gets a "+"
	 * line. Matched pairs were already handled by lastBaseClosure, so they are not printed twice.
	 * Appended elements are never descended into, so their properties do not print.
	 */
	final ShowClosure currentBaseClosure = new ShowClosure() {
		public void invoke(ModificationView view, String header, Element lastElement, Element currElement) {
			if (lastElement == null && isShowAppended()) {
				printElementName("+", header, currElement);
			}
		}
	};

	/**
	 * Only the current set's careChildOrder is consulted to choose pairing by index or by name;
	 * the last set's setting is ignored.
	 */
	protected void showModification(ModificationView view, String header, ElementSet current, ElementSet last) {
		if (ObjectUtils.equals(current, last) && !isShowNoChange()) return;

		if (current.careChildOrder()) {
			showModificationByOrder(view, header, current,
					last);
		} else {
			showModificationByName(view, header, current,
					last);
		}
	}

	protected void showModificationByOrder(ModificationView view, String header, ElementSet current, ElementSet last) {
		// Pairs elements by position, so an insertion in the middle shows every later element as
		// changed and the extra tail as appended. If current is shorter than last, the missing
		// indexes pair with null and are marked deleted.
		for (int i=0; i<last.size(); i++) {
			Element lastElement = last.getElement(i);
			Element currElement = i < current.size() ? current.getElement(i) : null;
			lastBaseClosure.invoke(view, header, lastElement, currElement);
		}
		// When current is no longer than last, nothing is left to append.
		if (last.size() >= current.size()) return;
		for (int i=last.size(); i<current.size(); i++) {
			Element lastElement = null;
			Element currElement = current.getElement(i);
			currentBaseClosure.invoke(view, header, lastElement, currElement);
		}
	}

	/**
	 * Example: last {a, b} and current {b, c}. The first loop prints "-" for a and compares b with
	 * b. The second loop skips b because it has a partner, then prints "+" for c.
	 */
	protected void showModificationByName(ModificationView view, String header, ElementSet current, ElementSet last) {
		for (Iterator i=last.iterator(); i.hasNext();) {
			Element lastElement = (Element) i.next();
			Element currElement = current.getElement(lastElement.getName());
			lastBaseClosure.invoke(view, header, lastElement, currElement);
		}

		for (Iterator i=current.iterator(); i.hasNext();) {
			Element currElement = (Element) i.next();
			Element lastElement = last.getElement(currElement.getName());
			currentBaseClosure.invoke(view, header, lastElement, currElement);
		}
	}

	/**
	 * The name line is indented (depth-1)*4 spaces, one step less than the property lines of the
	 * same element. At depth 2 the name sits at 4 spaces and its properties at 8. A null element
	 * gets a fixed 12-space indent and the text "null".
	 */
	void printElementName(String mark, String header, Element element) {
		if (element != null) {
			writer.println(mark + " " + StringUtils.repeat(" ", (element.getAncestorDepth() - 1) * 4) +
					StringUtils.padTail(header, " ", 12) + " : " + element.getName());
		} else {
			writer.println(mark + " " + StringUtils.repeat(" ", 12) +
					StringUtils.padTail(header, " ", 12) + " : " + "null");
		}
	}

	void printPropLine(Element element, String name, boolean last, boolean current) {
		// Boxes the flags so they take the Object overload and are compared with equals like any
		// other value.
		printPropLine(element, name, new Boolean(last), new Boolean(current));
	}

	/**
	 * Maps go to printPropLineAsMap one step deeper (indent+4). Their entries then land at
	 * indent+8, nested under the map's name line. Other values are compared and printed whole.
	 */
	void printPropLine(Element element, String name, Object last, Object current) {
		int indent = element.getAncestorDepth() * 4;
		if (last instanceof Map && current instanceof Map) {
			printPropLineAsMap(indent + 4, name, (Map) last, (Map) current);
		} else {
			printPropLine(indent, name, last, current);
		}
	}

	/**
	 * Values are compared with ObjectUtils.equals. Equal values print only when showNoChange is
	 * set, with a two-space prefix. Changed values print as "[last] -> [current]", and a null
	 * shows as "null" through string concatenation.
	 */
	void printPropLine(int indent, String name, Object last, Object current) {
		if (ObjectUtils.equals(last, current)) {
			if (!isShowNoChange()) return;
			writer.println("  " + StringUtils.repeat(" ", indent) + name + " : " + last);
		} else {
			writer.println("! " + StringUtils.repeat(" ", indent) + name + " : [" + last + "] -> [" + current +"]");
		}
	}

	/**
	 * The heading prints once the maps differ at all; each entry then goes through printPropLine,
	 * which hides equal entries unless showNoChange is set. Keys of last come first, and a removed
	 * key shows its current value as null. The second loop adds only keys new in current, so no
	 * key prints twice.
	 */
	void printPropLineAsMap(int indent, String name, Map last, Map current) {
		if (ObjectUtils.equals(last, current)) {
			if (!isShowNoChange()) return;
			writer.println("  " + StringUtils.repeat(" ", indent) + name + " : ");
		} else {
			writer.println("! " + StringUtils.repeat(" ", indent) + name + " : ");
		}
		for (Iterator i=last.keySet().iterator(); i.hasNext();) {
			Object key = i.next();
			Object lastValue = last.get(key);
			Object currValue = current.get(key);
			printPropLine(indent + 4, key.toString(), lastValue, currValue);
		}
		for (Iterator i=current.keySet().iterator(); i.hasNext();) {
			Object key = i.next();
			if (last.containsKey(key)) continue;
			Object lastValue = last.get(key);
			Object currValue = current.get(key);
			printPropLine(indent + 4, key.toString(), lastValue, currValue);
		}
	}

	/**
	 * Each view casts its arguments to one model type, so it must only be paired with a child set
	 * of that type. The header passed alongside names the child kind in the output.
	 */
	final ModificationView databasesView = new ModificationView() {
		public void show(Element current, Element last) {
			Databases c = (Databases) current;
			Databases l = (Databases) last;

			printPropLine(c, "options", l.getOptions(), c.getOptions());

			showModification(databaseView, "database", c.getDatabases(), l.getDatabases());
		}
	};

	final ModificationView databaseView = new ModificationView() {
		public void show(Element current, Element last) {
			Database c = (Database) current;
			Database l = (Database) last;

			printPropLine(c, "options", l.getOptions(), c.getOptions());

			// For each database, enumerations print before tables.
			showModification(enumView, "enum", c.getEnumerations(),
					l.getEnumerations());

			showModification(tableView, "table", c.getTables(),
					l.getTables());
		}
	};

	final ModificationView enumView = new ModificationView() {
		public void show(Element current, Element last) {
			RdbEnumeration c = (RdbEnumeration) current;
			RdbEnumeration l = (RdbEnumeration) last;

			printPropLine(c, "options", l.getOptions(), c.getOptions());

			// The enumeration itself is passed as the set of its entries, so its own
			// careChildOrder decides how the entries pair up.
			showModification(enumEntryView, "enum-entry", c, l);
		}
	};

	final ModificationView enumEntryView = new ModificationView() {
		public void show(Element current, Element last) {
			EnumerationEntry c = (EnumerationEntry) current;
			EnumerationEntry l = (EnumerationEntry) last;

			printPropLine(c, "value", l.getValue(), c.getValue());
			printPropLine(c, "options", l.getOptions(), c.getOptions());
		}
	};

	final ModificationView tableView = new ModificationView() {
		public void show(Element current, Element last) {
			Table c = (Table) current;
			Table l = (Table) last;

			printPropLine(c, "extends", l.getExtends(), c.getExtends());
			printPropLine(c, "captionColumn", l.getCaptionColumn(), c.getCaptionColumn());
			printPropLine(c, "options", l.getOptions(), c.getOptions());

			// A table's children print in this fixed order: columns, foreign keys, indexes,
			// uniques, then patterns.
			showModification(columnView, "column", c.getColumns(),
					l.getColumns());
			showModification(fkView, "foreignKey", c.getForeignKeys(),
					l.getForeignKeys());
			showModification(indexView, "index", c.getIndexes(), l.getIndexes());
			showModification(uniqueView, "unique", c.getUniques(), l.getUniques());
			showModification(patternView, "pattern", c.getPatterns(), l.getPatterns());
		}
	};

	final ModificationView columnView = new ModificationView() {
		public void show(Element current, Element last) {
			Column c = (Column) current;
			Column l = (Column) last;

			printPropLine(c, "type", l.getType(), c.getType());
			printPropLine(c, "size", l.getSize(), c.getSize());
			printPropLine(c, "required", l.isRequired(), c.isRequired());
			printPropLine(c, "primaryKey", l.isPrimaryKey(), c.isPrimaryKey());
			printPropLine(c, "defaultValue", l.getDefaultValue(), c.getDefaultValue());
			printPropLine(c, "enum", l.getEnum(), c.getEnum());
			printPropLine(c, "options", l.getOptions(), c.getOptions());
		}
	};

	final ModificationView fkView = new ModificationView() {
		public void show(Element current, Element last) {
			ForeignKey c = (ForeignKey) current;
			ForeignKey l = (ForeignKey) last;

			printPropLine(c, "foreign", l.getForeign(), c.getForeign());
			printPropLine(c, "type", l.getType(), c.getType());
			printPropLine(c, "cascade", l.getCascade(), c.getCascade());
			printPropLine(c, "options", l.getOptions(), c.getOptions());

			// The foreign key itself serves as the set of its references.
			showModification(fkEntryView, "reference", c, l);
		}
	};

	final ModificationView fkEntryView = new ModificationView() {
		public void show(Element current, Element last) {
			ForeignKeyEntry c = (ForeignKeyEntry) current;
			ForeignKeyEntry l = (ForeignKeyEntry) last;

			printPropLine(c, "local", l.getLocal(), c.getLocal());
			printPropLine(c, "foreign", l.getForeign(), c.getForeign());
			printPropLine(c, "options", l.getOptions(), c.getOptions());
		}
	};

	final ModificationView indexView = new ModificationView() {
		public void show(Element current, Element last) {
			Index c = (Index) current;
			Index l = (Index) last;

			printPropLine(c, "unique", l.isUnique(), c.isUnique());
			printPropLine(c, "options", l.getOptions(), c.getOptions());

			// indexEntryView is shared with uniqueView; only the header text differs.
			showModification(indexEntryView, "index-column", c, l);
		}
	};

	/**
	 * Same as indexView but uses the "unique-column" header for entries; tableView shows a table's
	 * uniques with it.
	 */
	final ModificationView uniqueView = new ModificationView() {
		public void show(Element current, Element last) {
			Index c = (Index) current;
			Index l = (Index) last;

			printPropLine(c, "unique", l.isUnique(), c.isUnique());
			printPropLine(c, "options", l.getOptions(), c.getOptions());

			showModification(indexEntryView, "unique-column", c, l);
		}
	};

	final ModificationView indexEntryView = new ModificationView() {
		public void show(Element current, Element last) {
			IndexEntry c = (IndexEntry) current;
			IndexEntry l = (IndexEntry) last;

			printPropLine(c, "options", l.getOptions(), c.getOptions());
		}
	};

	final ModificationView patternView = new ModificationView() {
		public void show(Element current, Element last) {
			TablePattern c = (TablePattern) current;
			TablePattern l = (TablePattern) last;

			printPropLine(c, "options", l.getOptions(), c.getOptions());

			// The pattern itself serves as the set of its params.
			showModification(patternParamView, "param", c, l);
		}
	};

	final ModificationView patternParamView = new ModificationView() {
		public void show(Element current, Element last) {
			TablePatternParam c = (TablePatternParam) current;
			TablePatternParam l = (TablePatternParam) last;

			printPropLine(c, "value", l.getValue(), c.getValue());
			printPropLine(c, "options", l.getOptions(), c.getOptions());
		}
	};

	/**
	 * Implemented by lastBaseClosure and currentBaseClosure. Unlike ModificationView.show, the
	 * last element comes before the current one.
	 */
	interface ShowClosure {
		void invoke(ModificationView view, String header, Element lastElement, Element currElement);
	}

	/**
	 * Returns System.out as the stream that getWriter wraps.
	 */
	protected OutputStream getOutputStream() {
		return System.out;
	}

	protected PrintWriter getWriter(OutputStream stream) {
		// lines are written straight to System.out, bypassing the wrapped stream
		return new PrintWriter(stream) {
			public void println(String x) {
				System.out.println(x);
			}
		};
	}

	/**
	 * Read through these accessors, not the fields, by the closures and the print methods.
	 */
	public boolean isShowAppended() {
		return showAppended;
	}
	public boolean isShowDeleted() {
		return showDeleted;
	}
	public boolean isShowNoChange() {
		return showNoChange;
	}
}
