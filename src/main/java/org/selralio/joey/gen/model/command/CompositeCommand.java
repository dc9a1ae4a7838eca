package org.selralio.joey.gen.model.command;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selralio.joey.gen.model.Element;

/**
 * Runs its child commands in the order they were added. Subclasses add them in initCommands, which
 * their own constructor calls.
 */
public abstract class CompositeCommand extends Command {

    /** 子コマンドのリスト */
    private final List commands = new ArrayList();

    /**
     * 子コマンドを登録します。
     */
    protected abstract void initCommands();

    /**
     * 子コマンドを追加します。
     * @param command コマンド
     */
    public void add(Command command) {
        // A command that is added twice runs twice.
        this.commands.add(command);
    }

    /**
     * 子コマンドを順に実行します。
     * @see org.selralio.joey.gen.model.command.Command#execute(org.selralio.joey.gen.model.Element)
     */
    public void execute(Element element) {
        // An exception from one child skips the rest. Errors recorded with addError do not stop
        // the run.
        for (Iterator i = this.commands.iterator(); i.hasNext();) {
            ((Command) i.next()).execute(element);
        }
    }

    /**
     * 自身と子コマンドのエラーメッセージを、子コマンドの順にまとめて返します。
     * @see org.selralio.joey.gen.model.command.Command#getErrors()
     */
    public List getErrors() {
        // A new list is built on each call, so changes to it are not kept.
        List result = new ArrayList(this.errors);
        for (Iterator i = this.commands.iterator(); i.hasNext();) {
            result.addAll(((Command) i.next()).getErrors());
        }
        return result;
    }
}
