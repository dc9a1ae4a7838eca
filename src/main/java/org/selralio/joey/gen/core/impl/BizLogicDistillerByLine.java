/*
 * Extracts user-written sections from a generated file by reading it line by line. distill calls
 * distillPart repeatedly on one reader; each call uses skipTo to consume lines up to a begin
 * marker, then appendTo to collect lines up to the end marker, so the read position carries from
 * one section to the next. A line is a marker only when, after trimming, it equals the marker
 * string exactly; marker lines are left out of the result.
 */
package org.selralio.joey.gen.core.impl;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.selralio.joey.gen.core.BizLogicDistiller;

/**
 * 行単位のアルゴリズムでファイルからユーザ業務ロジックを抽出する。
 *
 */
public class BizLogicDistillerByLine implements BizLogicDistiller {

  /**
   * 業務ロジックの開始位置に挟み込まれる行
   */
  private final String bizLogicMarkerBegin;
  /**
   * 業務ロジックの終了位置に挟み込まれる行
   */
  private final String bizLogicMarkerEnd;
  
  
  public BizLogicDistillerByLine(
    String bizLogicMarkerBegin, 
    String bizLogicMarkerEnd) {
    this.bizLogicMarkerBegin = bizLogicMarkerBegin;
    this.bizLogicMarkerEnd = bizLogicMarkerEnd;
  }

  /**
   * {@link #bizLogicMarkerBegin}を戻す。
   * @return {@link #bizLogicMarkerBegin}
   */
  public String getBizLogicMarkerBegin() {
    return bizLogicMarkerBegin;
  }
  
  /**
   * {@link #bizLogicMarkerEnd}を戻す。
   * @return {@link #bizLogicMarkerEnd}
   */
  public String getBizLogicMarkerEnd() {
    return bizLogicMarkerEnd;
  }

  /* (non-Javadoc)
   * @see org.selralio.joey.gen.core.BizLogicDistiller#distill(java.io.File)
   */
  public String distill(File source) throws IOException {
    
    FileInputStream fis = new FileInputStream(source);
    // The reader uses the platform default charset; closing it in the finally block also closes
    // the file stream.
    BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
    
    List buffers = new ArrayList();
    try {
      // Stops at the first missing begin marker or missing end marker, so an unterminated last
      // section is dropped.
      for(StringBuffer buffer = distillPart(reader);
          buffer != null;
          buffer = distillPart(reader)){
        buffers.add(buffer);
      }
    } finally {
      reader.close();
    }
    
    return concatBuffers(buffers);
  }

  private String concatBuffers(List buffers){
    StringBuffer result = new StringBuffer();
    for(Iterator i = buffers.iterator(); i.hasNext();){
      StringBuffer buffer = (StringBuffer)i.next();
      // Each section already ends with a newline, so this adds a blank line: one section holding
      // the line x gives x followed by two newlines, and no sections give an empty string.
      result.append(buffer).append("\n");
    }
    return result.toString();
  }
  
  private StringBuffer distillPart(BufferedReader reader) 
    throws IOException 
  {
    
    if( ! skipTo(reader, getBizLogicMarkerBegin())){
      return null;
    }
    StringBuffer buffer = new StringBuffer();
    if( ! appendTo(reader, buffer, getBizLogicMarkerEnd())){
      return null;
    }
    return buffer;
  }
  
  private boolean skipTo(BufferedReader reader, String match) 
    throws IOException
  {
    for(String line = reader.readLine(); line != null; line = reader.readLine()){
      if(line.trim().equals(match)){
        return true;
      }
    }
    return false;
  }

  private boolean appendTo(BufferedReader reader, StringBuffer dest, String match)
    throws IOException
  {
    for(String line = reader.readLine(); line != null; line = reader.readLine()){
      if(line.trim().equals(match)){
        return true;
      }
      dest.append(line).append("\n");
    }
    return false;
  }
  
}
