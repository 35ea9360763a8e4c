/*
 * Information page that introduces the tool in two numbered points: it generates source code, and
 * it takes a metafile as input. It is built as a column of labels. Two of them take the metafile's
 * display name from a resource bundle, so that wording can change without editing this page.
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
 * Wizard page introducing blancoStringConverter.
 */

public class BlancoStringConverterWizardPage2 extends WizardPage {

    /**
     * Created once when the class is loaded and shared by every instance of this page.
     */
    private static final BlancoStringConverterResourceBundle fBundle = new BlancoStringConverterResourceBundle();
    
    /**
     * The constructor takes the selection so that addPages can construct every page in the same
     * way.
     */
    public BlancoStringConverterWizardPage2(final ISelection selection) {
        super("wizardPage");
        setTitle("blancoStringConverterの紹介");
    }

    /**
     * @see IDialogPage#createControl(Composite)
     */
    public void createControl(final Composite parent) {
        final GridLayout gridLayout = new GridLayout();
        gridLayout.numColumns = 1;
        final Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(gridLayout);
        
        final Label label1 = new Label(container, SWT.NULL);
        label1.setText("blancoStringConverter は下記のようなツールです。");

        final Label label2 = new Label(container, SWT.NULL);
        label2.setText("  1.ソースコード生成タイプ");

        final Label label3 = new Label(container, SWT.NULL);
        // The four-space prefix indents this line under item 1, and the bundle supplies the
        // metafile's display name.
        label3.setText("    " + fBundle.getMetafileDisplayname() + "の記述内容に相当するソースコードを自動生成します。");

        final Label label4 = new Label(container, SWT.NULL);
        label4.setText("    実行時に特定のライブラリ(*.jar)ファイルを必要としません。");

        final Label label5 = new Label(container, SWT.NULL);
        label5.setText("  2.ドキュメント指向");

        final Label label6 = new Label(container, SWT.NULL);
        // The same bundle name is used again, so both mentions of the metafile always read alike.
        label6.setText("    " + fBundle.getMetafileDisplayname() + "を入力として動作します。");
        
        final Label label7 = new Label(container, SWT.NULL);
        label7.setText("    ドキュメント指向であるため、ドキュメントとソースコードとの同期を自然に実現することが出来ます。");
        
        // Without setControl the wizard would have nothing to show for this page.
        setControl(container);
    }
}
