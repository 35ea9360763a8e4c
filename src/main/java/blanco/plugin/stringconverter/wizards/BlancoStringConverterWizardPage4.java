/*
 * Shows a wizard page with no inputs that lists, as fixed labels in one column, the folders the
 * plugin works with: source, meta, temporary and generated code directories. The meta directory
 * line takes its file display name from the resource bundle.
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
 * 新規入力画面ウィザードのページ4
 * 必要フォルダ.
 *  
 */
public class BlancoStringConverterWizardPage4 extends WizardPage {

    /**
     * Static, so one bundle serves every instance of this page.
     */
    private static final BlancoStringConverterResourceBundle fBundle = new BlancoStringConverterResourceBundle();

    /**
     * コンストラクタ
     * 
     */
    public BlancoStringConverterWizardPage4(final ISelection selection) {
        // The selection argument is not used; only the page name and title are set.
        super("wizardPage");
        setTitle("blancoStringConverterプラグインに関連するフォルダ");
    }

    /**
     * コントロールを作成する。
     */
    public void createControl(final Composite parent) {
        final GridLayout layout = new GridLayout();
        layout.numColumns = 1;
        final Composite container = new Composite(parent, SWT.NULL);
        container.setLayout(layout);

        // Reused for each label; the container holds every label created, so reassigning the
        // variable keeps them all.
        Label label = null;

        label = new Label(container, SWT.NULL);
        label.setText("blancoStringConverterプラグインに関連するフォルダは下記のとおりです。");
        label = new Label(container, SWT.NULL);
        label.setText("  1.ソースフォルダ (フォルダ名は src を推奨)");
        label = new Label(container, SWT.NULL);
        label.setText("    ソースフォルダを設定(作成)することを強く推奨します。");
        label = new Label(container, SWT.NULL);
        label.setText("  2.メタディレクトリ (フォルダ名は meta/stringconverter を強く推奨します)");
        label = new Label(container, SWT.NULL);
        label.setText("    " + fBundle.getMetafileDisplayname() + "が格納されます。");
        label = new Label(container, SWT.NULL);
        label.setText("  3.テンポラリディレクトリ (フォルダ名は tmp となります)");
        label = new Label(container, SWT.NULL);
        // The generation directory item spans three labels, one per row.
        label.setText("  4.ソースコード生成ディレクトリ (フォルダ名は blanco/main(Java), blanco.cs/main(C#.NET)");
        label = new Label(container, SWT.NULL);
        label.setText("    , blanco.js/main(JavaScript), blanco.php/main(PHP), blanco.ruby/main(Ruby), blanco.python/main(Python)");
        label = new Label(container, SWT.NULL);
        label.setText("     となります)");

        // Hands the container to the wizard as this page's control.
        setControl(container);
    }
}
