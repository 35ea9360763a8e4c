/*
 * A concrete wizard page that passes the selection to AbstractBlancoStringConverterWizardPage99
 * and adds nothing of its own.
 */
package blanco.plugin.stringconverter.wizards;

import org.eclipse.jface.viewers.ISelection;

/**
 * 新規入力画面ウィザードのページ99
 */
public class BlancoStringConverterWizardPage99 extends AbstractBlancoStringConverterWizardPage99 {
    /**
     * コンストラクタ
     */
    public BlancoStringConverterWizardPage99(final ISelection selection) {
        super(selection);
    }
}
