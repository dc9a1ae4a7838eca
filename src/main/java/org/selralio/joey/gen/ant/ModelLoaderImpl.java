/*
 * Implements ModelLoader purely by delegation. Schema loading goes to the DatabasesLoader, while
 * the AppDomain build and the rdb2java map both come from the same Rdb2JavaBuilder. Both
 * collaborators are fixed at construction.
 */
package org.selralio.joey.gen.ant;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.apache.tools.ant.Project;
import org.selralio.joey.gen.command.rdb2java.Rdb2JavaBuilder;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.rdb.Databases;
import org.xml.sax.SAXException;

public class ModelLoaderImpl implements ModelLoader {

    final Rdb2JavaBuilder builder;
    final DatabasesLoader databasesLoader;
    
    public ModelLoaderImpl(DatabasesLoader databasesLoader, Rdb2JavaBuilder builder) {
        super();
        this.databasesLoader = databasesLoader;
        this.builder = builder;
    }

    public Databases loadDatabaseModels(List filesets, Project project) throws IOException,
            SAXException {
        return databasesLoader.load(filesets, project);
    }

    /**
     * Hands the builder a read-only view of the Ant project properties before building, so the
     * builder sees them but cannot change the project's table through that view.
     */
    public AppDomain loadAppDomainModel(Databases databases, Project project) {
        builder.setProperties(Collections.unmodifiableMap(project.getProperties()));
        return builder.execute(databases);
    }

    public Map getRdb2Java() {
        return builder.getRdb2Java();
    }

}
