/*
 * Ant task that reports how the current schema files differ from the copy saved in lastSchemaDir.
 * Both sets are loaded through the container's ModelLoader and each is run through
 * StandardCommands. ShowModification then compares them, with three flags choosing which kinds of
 * result are shown.
 */
package org.selralio.joey.gen.ant.task;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.apache.tools.ant.types.FileSet;
import org.selralio.joey.gen.ant.ModelLoader;
import org.selralio.joey.gen.command.rdb.StandardCommands;
import org.selralio.joey.gen.core.impl.S2ContainerLoader;
import org.selralio.joey.gen.model.command.Command;
import org.selralio.joey.gen.model.rdb.Databases;
import org.seasar.framework.container.S2Container;

public class JoeyModificationTask extends Task {

    /** log */
    protected final Log log = LogFactory.getLog(getClass());

    /** DB定義一覧のファイルセット */
    protected List filesets = new ArrayList();

    /**
     * elementとして nested fileset 呼び出しをサポートする.
     * 
     * @param set
     */
    public void addFileset(FileSet set) {
        this.filesets.add(set);
    }

    /** S2Container */
    private S2Container container = S2ContainerLoader.getContainer();

    public void execute() throws BuildException {
        ModelLoader modelLoader = (ModelLoader) container.getComponent(ModelLoader.class);
        try {
            Databases currentModel = modelLoader.loadDatabaseModels(filesets, project);
            Databases lastModel = modelLoader
                    .loadDatabaseModels(getLastSchemaFileSets(), project);
            // The same StandardCommands instance processes both models, so they are prepared alike
            // before being compared.
            Command dbCommand = new StandardCommands();
            dbCommand.execute(currentModel);
            dbCommand.execute(lastModel);
            
            ShowModification showModification = new ShowModification(isShowNoChange(), isShowDeleted(), isShowAppended());
            showModification.execute(currentModel, lastModel);
        }
        catch (Exception e) {
            // IO and SAX errors, like runtime failures, are reported to Ant as a BuildException.
            throw new BuildException(e);
        }
    }

    /**
     * 前回のバージョン(lastSchemaDirに保存しているschema)の fileset
     */
    private List getLastSchemaFileSets() {
        // A single fileset over the backup folder that the generate task fills.
        List result = new ArrayList();
        FileSet fs = new FileSet();
        fs.setDir(getLastSchemaDir());
        // The pattern "*" matches only files directly in lastSchemaDir, not files in its
        // subdirectories.
        fs.setIncludes("*");
        result.add(fs);
        return result;
    }

    /** 最後に出力されたschemaのフォルダ */
    private File lastSchemaDir = null;

    public File getLastSchemaDir() {
        return lastSchemaDir;
    }

    public void setLastSchemaDir(File lastSchemaDir) {
        this.lastSchemaDir = lastSchemaDir;
    }
    
    /** 出力の制御 */
    private boolean showNoChange = true;
    /**
     * All three flags default to true, so every kind of result is shown unless the build file
     * turns one off.
     */
    private boolean showDeleted = true;
    private boolean showAppended = true;
    
    public boolean isShowAppended() {
        return showAppended;
    }

    public void setShowAppended(boolean showAppended) {
        this.showAppended = showAppended;
    }

    public boolean isShowDeleted() {
        return showDeleted;
    }

    public void setShowDeleted(boolean showDeleted) {
        this.showDeleted = showDeleted;
    }

    public boolean isShowNoChange() {
        return showNoChange;
    }
    
    public void setShowNoChange(boolean showNoChange) {
        this.showNoChange = showNoChange;
    }
}
