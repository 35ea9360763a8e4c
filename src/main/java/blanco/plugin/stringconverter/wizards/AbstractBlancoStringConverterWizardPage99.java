/*
 * Last wizard page: a single-column list of fixed labels saying that the settings file editor
 * opens after Finish and that the user should follow its screens. It reads no state, and it never
 * changes whether the page is complete.
 */
package blanco.plugin.stringconverter.wizards;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * The last wizard page. It explains what happens after the wizard finishes.
 */

public abstract class AbstractBlancoStringConverterWizardPage99 extends WizardPage {

    @SuppressWarnings("unused")
    private ISelection selection;

    public AbstractBlancoStringConverterWizardPage99(ISelection selection) {
        super("wizardPage");
        setTitle("blancoStringConverterプラグイン利用支援ウィザードの完了");
        this.selection = selection;
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(Composite parent) {
        // One column puts each label on its own row. Leading spaces in the texts indent the
        // numbered items and their continuation lines.
        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        final Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(gridLayout);
        
        final Label label = new Label(container, SWT.NULL);
        label.setText("blancoStringConverterプラグイン利用支援ウィザードは これで完了しました。");

        final Label label2 = new Label(container, SWT.NULL);
                label2.setText("  1.ウィザードを完了後に 「blancoStringConverter設定ファイル エディタ」が表示されます。");
        
        final Label label3 = new Label(container, SWT.NULL);
        label3.setText("    この画面は blancostringconverter.blancofwファイルのエディタプログラムに相当します。");

        final Label label4 = new Label(container, SWT.NULL);
        label4.setText("  2.画面表示に従って操作を進めてください。");
        
        // Registering the container as the page control is required for the wizard to show the
        // page.
        setControl(container);
    }
}
