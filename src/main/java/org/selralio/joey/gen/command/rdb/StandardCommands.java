package org.selralio.joey.gen.command.rdb;

import org.selralio.joey.gen.model.command.CompositeCommand;

/**
 * 読み込んだ rdb モデルを準備し、検査する標準のコマンド群。
 * 準備 (まとめる、展開する、外部キーとインデックスを作る、名前を付ける) の後に検査を行う。
 */
public class StandardCommands extends CompositeCommand {

	public StandardCommands() {
		// The constructor calls an overridable method, so a subclass's initCommands runs before
		// that subclass's fields are set.
		initCommands();
	}

	/**
	 * The order matters: FK indexes exist before naming, and names before the name checks.
	 */
	protected void initCommands() {
		add(new MergeDatabases());
		add(new ExpandPatterns());
		add(new ExtendsToFk());
		add(new PrepareColumnFk());
		add(new PrepareColumnIndex());
		add(new FkToIndex());
		// This is the BasicNaming command of this package, not the rdb2java naming strategy.
		add(new BasicNaming());
		add(new CheckColumnType());
		add(new CheckForeignKey());
		add(new CheckFkColumnType());
		add(new CheckIndexEntry());
		add(new CheckNameOfTable());
		add(new CheckNameOfColumn());
		add(new CheckNameOfFk());
		add(new CheckNameOfIndex());
	}
}
