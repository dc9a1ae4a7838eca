/*
 * Names a generation pattern applied to a table and holds its parameters as ordered
 * TablePatternParam children. The element's name is the key used to look the implementation up in
 * the PatternRepository singleton. toPattern does that lookup on every call and isTarget delegates
 * to its result, so both throw ValidationError when nothing is registered under the name.
 * getParameter gives a parameter's value by name.
 */
package org.selralio.joey.gen.model.rdb;

import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.ElementSet;
import org.selralio.joey.gen.model.command.ValidationError;
import org.selralio.joey.gen.model.pattern.Pattern;
import org.selralio.joey.gen.model.pattern.PatternRepository;

/**
 * テーブルパターン
 */
public class TablePattern extends ElementSet {

	public TablePattern() {
		super(null, null, null);
	}

	public TablePattern(Element parent, String name, String label) {
		super(parent, name, label);
	}

	public TablePattern(String name) {
		super(name);
	}

	public boolean isEntity() {
		return true;
	}

	public void add(TablePatternParam param) {
		super.add(param);
	}

	public boolean contains(TablePatternParam param) {
		return super.contains(param);
	}

	public TablePatternParam getParam(int idx) {
		return (TablePatternParam)super.getElement(idx);
	}

	public TablePatternParam getParam(String name) {
		return (TablePatternParam)super.getElement(name);
	}

	public TablePatternParam removeParam(String name) {
		return (TablePatternParam)super.removeElement(name);
	}

	public Table getParent() {
		return (Table)super.getParentElement();
	}

	/**
	 * 指定した名前のパラメータの値を取得します。
	 * @return パラメータの値。無ければnull
	 */
	public String getParameter(String paramName) {
		TablePatternParam param = getParam(paramName);
		if( param == null ) return null;
		return param.getValue();
	}

	/**
	 * Throws ValidationError with this element attached when the repository has no pattern under
	 * this name, so an unknown pattern name surfaces at the first toPattern or isTarget call
	 * rather than when the pattern is added.
	 */
	public Pattern toPattern() {
		Pattern pattern = PatternRepository.getInstance().get(this.getName());
		if( pattern == null ) {
			throw new ValidationError("no pattern implementation", this);
		}
		return pattern;
	}

	/**
	 * テンプレートがこのパターンの対象かどうかを返します。
	 */
	public boolean isTarget(String templatePath) {
		return toPattern().isTarget(templatePath);
	}

}
