/*
 * Contract for the model steps of a generation run: read schema filesets into Databases, build the
 * AppDomain model from them, and expose the rdb2java map.
 */
package org.selralio.joey.gen.ant;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.apache.tools.ant.Project;
import org.selralio.joey.gen.model.java.AppDomain;
import org.selralio.joey.gen.model.rdb.Databases;
import org.xml.sax.SAXException;

public interface ModelLoader {

    Databases loadDatabaseModels(List filesets, Project project) throws IOException,
            SAXException;

    AppDomain loadAppDomainModel(Databases databases, Project project);

    Map getRdb2Java();
}
