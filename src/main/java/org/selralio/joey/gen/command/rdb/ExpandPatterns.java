/*
 * Expands each TablePattern with the Pattern registered in PatternRepository under the same name.
 * An unknown name or a ValidationError raised during the expansion is recorded as an error, not
 * thrown.
 */
package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.command.ValidationError;
import org.selralio.joey.gen.model.pattern.Pattern;
import org.selralio.joey.gen.model.pattern.PatternRepository;
import org.selralio.joey.gen.model.rdb.TablePattern;

/**
 * PatternRepositoryに登録されたPatternを用いて、
 * TablePattern要素を展開する。
 * 
 */
public class ExpandPatterns extends RdbCommand {

	/**
	 * @see org.selralio.joey.gen.model.rdb.RdbVisitor#visit(org.selralio.joey.gen.model.rdb.TablePattern)
	 */
	public void visit(TablePattern tablePattern) {
	    log("invoked ExpandPatterns for pattern: " + tablePattern.getName());
		Pattern pattern = PatternRepository.getInstance().get(
                tablePattern.getName());
		// Without a pattern there is nothing to expand, so the element is only reported.
		if (pattern == null){
		    addError(tablePattern,
                "pattern named '" + tablePattern.getName() +
		        "' was not found.");
		    return;
		}
		try{
		    pattern.expand(tablePattern);
		} catch (ValidationError e){
		    // The error is attached to the element named in the exception, which may differ from
		    // the table pattern being expanded.
		    addError(e.getElement(), e.getMessage());
		}
	}


}
