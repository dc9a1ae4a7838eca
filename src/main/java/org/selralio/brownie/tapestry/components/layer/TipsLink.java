package org.selralio.brownie.tapestry.components.layer;

import java.util.Map;

import org.apache.tapestry.AbstractComponent;
import org.apache.tapestry.IMarkupWriter;
import org.apache.tapestry.IRequestCycle;
import org.selralio.brownie.tapestry.script.IScriptUser;
import org.selralio.brownie.tapestry.script.ScriptUsage;
import org.selralio.brownie.tapestry.script.ScriptWriter;

/**
 * マウスオーバーで吹き出しレイヤーを表示するリンクです。
 */
public abstract class TipsLink extends AbstractComponent implements IScriptUser {

    public TipsLink() {
        super();
		// The writer is created in the constructor because the final field can only be assigned
		// once, and it must exist before renderComponent uses it.
		writer = new ScriptWriter(this, "TipsLink.script"); //$NON-NLS-1$
		writer.setUsage(ScriptUsage.ONCE_BY_CLASS);
    }

    private int x = 0;
    private int y = 10;
    private String position = "center"; //$NON-NLS-1$
    private String tipsId = null;
    
    /**
     * {@inheritDoc}
     */
    protected void renderComponent(IMarkupWriter pWriter, IRequestCycle pCycle) {
        writer.execute(pCycle);
        
		// 出力
		pWriter.begin("a"); //$NON-NLS-1$
		pWriter.attribute("style","TEXT-DECORATION:none");
		// The href does not navigate and onclick returns false, so the link only serves as a hover
		// target.
		pWriter.attribute("href", "javascript:void(0);"); //$NON-NLS-1$ //$NON-NLS-2$
		pWriter.attribute("onclick", "return false;");
		// The values go straight into single-quoted JavaScript without escaping, so a tipsId or
		// position that contains a quote breaks the handler; a null tipsId is written as 'null'.
		// For example, with the defaults x=0, y=10 and position "center", the output is
		// showTips('id',event,0,10,'center').
		pWriter.attribute("onmouseover","showTips('" + tipsId + "',event," + x + "," + y + ",'" + position + "');"); //$NON-NLS-1$ //$NON-NLS-2$
		pWriter.attribute("onmouseout","hideTips('" + tipsId + "');"); //$NON-NLS-1$ //$NON-NLS-2$
		
		renderBody(pWriter, pCycle);
		
        pWriter.end();
    }

	/**
	 * {@inheritDoc}
	 */
	public void prepareScriptSymbols(Map pSymbols, IRequestCycle pCycle) {

	}

	private final ScriptWriter writer;
	/**
	 * 表示位置
	 * @return Returns the position.
	 */
	public String getPosition() {
		return position;
	}
	
	/**
	 * 表示位置のx座標
	 * @return Returns the x.
	 */
	public int getX() {
		return x;
	}
	/**
	 * 表示位置のy座標
	 * @return Returns the y.
	 */
	public int getY() {
		return y;
	}
	/**
	 * @param pPosition The position to set.
	 */
	public void setPosition(String pPosition) {
		position = pPosition;
	}
	/**
	 * @param pX The x to set.
	 */
	public void setX(int pX) {
		x = pX;
	}
	/**
	 * @param pY The y to set.
	 */
	public void setY(int pY) {
		y = pY;
	}
	/**
	 * @return tipsId を戻します。
	 */
	public String getTipsId() {
		return tipsId;
	}
	/**
	 * @param pTipsId 設定する tipsId。
	 */
	public void setTipsId(String pTipsId) {
		tipsId = pTipsId;
	}
}
