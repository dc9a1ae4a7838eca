/*
 * Contract for reading the schema files that Ant filesets select into a single Databases model.
 */
package org.selralio.joey.gen.ant;

import java.io.IOException;
import java.util.List;

import org.apache.tools.ant.Project;
import org.selralio.joey.gen.model.rdb.Databases;
import org.xml.sax.SAXException;

public interface DatabasesLoader {

    Databases load(List filesets, Project project) throws IOException, SAXException;
}
