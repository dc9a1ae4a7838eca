/*
 * Gathers the rdb models from the XML files that Ant filesets select into a single Databases, so
 * later commands see one model however many files define it.
 */
package org.selralio.joey.gen.ant;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.FileSet;
import org.selralio.joey.gen.model.Element;
import org.selralio.joey.gen.model.rdb.Databases;
import org.selralio.joey.gen.model.rdb.xml.XmlToRdb;
import org.xml.sax.SAXException;

/**
 * Loads every file of the filesets with the XmlToRdb given through the constructor, and puts
 * their databases, in fileset and file order, into one Databases.
 */
public class DatabasesLoaderImpl implements DatabasesLoader {

    /**
     * The reader used for every file, fixed at construction.
     */
    final XmlToRdb xmlToRdb;

    public DatabasesLoaderImpl(XmlToRdb xmlToRdb) {
        super();
        this.xmlToRdb = xmlToRdb;
    }

    public Databases load(List filesets, Project project) throws IOException, SAXException {
        Databases result = new Databases();
        for (Iterator i = filesets.iterator(); i.hasNext();) {
            FileSet fs = (FileSet) i.next();
            File dir = fs.getDir(project);
            // Included file names are relative to the fileset's directory, so each one is joined
            // to dir before loading. A fileset that matches nothing adds nothing.
            String[] fileNames = fs.getDirectoryScanner(project).getIncludedFiles();
            for (int j = 0; j < fileNames.length; j++) {
                Databases loaded = xmlToRdb.load(new File(dir, fileNames[j]).getPath());
                // Options are merged with putAll, so when two files set the same key the later
                // file wins: x=1 in file A and x=2 in file B leaves x=2.
                result.getOptions().putAll(loaded.getOptions());
                // Top-level elements are added one by one in file order; elements with the same
                // name are not combined here.
                for (Iterator k = loaded.getDatabases().toList().iterator(); k.hasNext();) {
                    result.add((Element) k.next());
                }
            }
        }
        return result;
    }

}
