/*
 * Information page listing what the plugin needs: a recent enough Eclipse, and an application that
 * can read and write Excel files. It is built as a column of labels. One line takes the metafile's
 * display name from a shared resource bundle to explain why the Excel application is required.
 */
package blanco.plugin.stringconverter.wizards;

import blanco.stringconverter.resourcebundle.BlancoStringConverterResourceBundle;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

/**
 * Wizard page describing what the plugin needs to run.
 */

public class BlancoStringConverterWizardPage3 extends WizardPage {

    /**
     * Loaded once per class and shared by all instances, like the bundle on the introduction page.
     */
    private static final BlancoStringConverterResourceBundle fBundle = new BlancoStringConverterResourceBundle();

    public BlancoStringConverterWizardPage3(final ISelection selection) {
        super("wizardPage");
        setTitle("blancoStringConverterプラグインのインストール");
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(final Composite parent) {
        // One column stacks the labels. Items are numbered in their text, and continuation lines
        // are indented with spaces.
        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        final Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(gridLayout);
        
        final Label label1 = new Label(container, SWT.NULL);
        label1.setText("blancoStringConverterプラグインを動作させるためには、下記のものが必要です。");
        
        final Label label2 = new Label(container, SWT.NULL);
        label2.setText("  1.Eclipse 3.0またはそれ以上のバージョンのEclipse。");
        
        final Label label3 = new Label(container, SWT.NULL);
        label3.setText("  2.Excel(*.xls)ファイル形式を読み書き可能なアプリケーションソフト。");
        
        final Label label4 = new Label(container, SWT.NULL);
        // The bundle supplies the metafile name used in the sentence that explains the Excel
        // requirement.
        label4.setText("    " + fBundle.getMetafileDisplayname() + "は Excel(*.xls)ファイル形式で保存します。");

        final Label label5 = new Label(container, SWT.NULL);
        label5.setText("    このため Excel(*.xls)ファイル形式を読み書き可能なアプリケーションソフトが必要になります。");
        
        // Registering the container makes it the content the wizard displays for this page.
        setControl(container);
    }
}
