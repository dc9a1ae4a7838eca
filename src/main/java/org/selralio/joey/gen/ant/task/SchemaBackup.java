/*
 * Replaces the contents of a backup directory with the files that Ant filesets select, keeping
 * each file's path relative to its fileset's base directory.
 */
package org.selralio.joey.gen.ant.task;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.tools.ant.DirectoryScanner;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.FileSet;

class SchemaBackup {

    /**
     * 指定されたFileSetからファイルを指定されたDirにコピーします.
     * <p>
     * 対象のディレクトリは、存在する場合コピー前に clean されます。
     * </p>
     * 
     * @param sourceFileSets コピー対象のSchemaファイルセット
     * @param destDir 保存先
     * @throws IOException 
     * @throws FileNotFoundException 
     */
    public void execute(Project project, List sourceFileSets, File destDir) throws IOException {
        // Clearing first means files removed from the schema since the last run do not linger in
        // the backup.
        if (destDir.exists()) {
            FileUtils.cleanDirectory(destDir);
        }
        else {
            destDir.mkdirs();
        }
        copySchemaFiles(project, sourceFileSets, destDir);
    }

    private void copySchemaFiles(Project project, List sourceFileSets, File destDir)
            throws IOException, FileNotFoundException {
        // A file from a later fileset overwrites a same-named file from an earlier one; for
        // example, included file db/a.xml under base dir schema is copied to destDir/db/a.xml.
        for (int i = 0; i < sourceFileSets.size(); i++) {
            FileSet fs = (FileSet) sourceFileSets.get(i);
            File dir = fs.getDir(project);
            DirectoryScanner ds = fs.getDirectoryScanner(project);
            String[] fileNames = ds.getIncludedFiles();
            for (int j = 0; j < fileNames.length; j++) {
                File src = new File(dir, fileNames[j]);
                File dest = new File(destDir, fileNames[j]);
                // Creates the folders of a file in a subdirectory, and closes both files.
                FileUtils.copyFile(src, dest);
            }
        }
    }
    
}
