/*
 * Listener for shortcut keys and their templates: added and updated keys, a loaded template, a
 * deleted template and an argument-free template reset. baseResult and baseSaved both take a plain
 * BaseBean, so only the method called tells them apart.
 */
package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.BaseBean;
import com.garsavel.kpos.bean.ShortcutKeyBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateBean;
import com.garsavel.kpos.bean.ShortcutKeyTemplateDeleteBean;

public interface ShortcutKeyCallback extends ErrorTipListener
{
    void shortcutKeyAdded(ShortcutKeyBean shortcutKeyBean);

    void shortcutKeyUpdated(ShortcutKeyBean shortcutKeyBean);

    void templateLoaded(ShortcutKeyTemplateBean shortcutKeyTemplateBean);

    void templateDeleted(ShortcutKeyTemplateDeleteBean shortcutKeyTemplateDeleteBean);

    void templateReset();

    void baseResult(BaseBean baseBean);

    void baseSaved(BaseBean baseBean);
}
