/*
 * Builds the S2 container holding the generator's components, once per class. getContainer creates
 * it on the first call through initContainer and returns that same instance afterwards.
 * initContainer registers the XML-to-RDB converter, the databases and model loaders, the Java
 * builder and the Velocity generator. It also configures the distiller composite with init methods
 * that call its put method for each file extension.
 */
package org.selralio.joey.gen.core.impl;

import org.selralio.brownie.seasar.aop.CacheInterceptor;
import org.selralio.joey.gen.core.BizLogicDistiller;
import org.seasar.framework.container.InitMethodDef;
import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.impl.ArgDefImpl;
import org.seasar.framework.container.impl.AspectDefImpl;
import org.seasar.framework.container.impl.ComponentDefImpl;
import org.seasar.framework.container.impl.InitMethodDefImpl;
import org.seasar.framework.container.impl.S2ContainerImpl;

/**
 * ジェネレータで用いるコンポーネントを登録したS2コンテナを提供する。
 * 業務ロジック抽出者として次の2つを持つ。
 * <ul>
 *    <li>Javaファイルに対する業務ロジック抽出者</li>
 *    <li>XMLファイルに対する業務ロジック抽出者</li>
 * </ul>
 *
 */
public class S2ContainerLoader {

  private static S2Container container = null;

  /**
   * コンテナの取得
   */
  public static S2Container getContainer() {
    if (null == container) {
      container = initContainer();
    }
    return container;
  }

  private static S2Container initContainer() {
    S2Container result = new S2ContainerImpl();
    result.register(org.selralio.joey.gen.model.rdb.xml.XmlToRdbImpl.class);
    ComponentDefImpl databasesLoaderDef =
      new ComponentDefImpl(org.selralio.joey.gen.ant.DatabasesLoaderImpl.class);
    // DatabasesLoaderImpl and BasicBuilder are the only components given a CacheInterceptor
    // aspect.
    databasesLoaderDef.addAspectDef(new AspectDefImpl(new CacheInterceptor()));
    result.register(databasesLoaderDef);
    ComponentDefImpl javaBuilderDef =
      new ComponentDefImpl(org.selralio.joey.gen.command.rdb2java.standard.BasicBuilder.class);
    javaBuilderDef.addAspectDef(new AspectDefImpl(new CacheInterceptor()));
    result.register(javaBuilderDef);
    ComponentDefImpl modelLoaderDef =
      new ComponentDefImpl(org.selralio.joey.gen.ant.ModelLoaderImpl.class);
    result.register(modelLoaderDef);


    // 業務ロジック抽出者の注入は下記で行っている。
    BizLogicDistiller javaDistiller = new BizLogicDistillerByLine(
        "// joey user's biz logic begin",
        "// joey user's biz logic end");
    // One line-based distiller uses Java comment markers and one uses XML comment markers; the XML
    // instance is shared by the six markup extensions below.
    BizLogicDistiller xmlDistiller = new BizLogicDistillerByLine(
        "<!-- joey user's biz logic begin -->",
        "<!-- joey user's biz logic end -->");
        
    ComponentDefImpl distillerCompositeDef =
      new ComponentDefImpl(org.selralio.joey.gen.core.impl.BizLogicDistillerComposite.class);
    // Each definition makes the container invoke put(ext, distiller) on the composite it creates;
    // seven extensions in all, already lowercase as the composite stores them.
    distillerCompositeDef.addInitMethodDef(newPutMethod("java",   javaDistiller));
    distillerCompositeDef.addInitMethodDef(newPutMethod("dicon",  xmlDistiller));
    distillerCompositeDef.addInitMethodDef(newPutMethod("xml",    xmlDistiller));
    distillerCompositeDef.addInitMethodDef(newPutMethod("jwc",    xmlDistiller));
    distillerCompositeDef.addInitMethodDef(newPutMethod("page",   xmlDistiller));
    distillerCompositeDef.addInitMethodDef(newPutMethod("html",   xmlDistiller));
    distillerCompositeDef.addInitMethodDef(newPutMethod("application",   xmlDistiller));
    result.register(distillerCompositeDef);

    ComponentDefImpl velocityGeneratorDef =
      new ComponentDefImpl(org.selralio.joey.gen.core.impl.JoeyVelocityGeneratorImpl.class);
    result.register(velocityGeneratorDef);

    return result;
  }

  public static InitMethodDef newPutMethod(String ext, BizLogicDistiller distiller){
    // The method name and the argument order, extension then distiller, must match
    // BizLogicDistillerComposite.put(String, BizLogicDistiller) for the container to find the
    // method.
    InitMethodDefImpl result = new InitMethodDefImpl("put");
    result.addArgDef(new ArgDefImpl(ext));
    result.addArgDef(new ArgDefImpl(distiller));
    return result;
  }
}
