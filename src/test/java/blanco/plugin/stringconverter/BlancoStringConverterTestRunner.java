/*
 * Runs the wizard and editor tests inside a live workbench as a startup extension. Once the
 * workbench is up, both test classes run on the display thread, and each failure plus a pass and
 * fail count is printed. Open editors are then closed without saving, and the process ends with
 * code 0 when every test passed or 1 otherwise.
 */
package blanco.plugin.stringconverter;

import blanco.plugin.stringconverter.editors.BlancoStringConverterEditorTest;
import blanco.plugin.stringconverter.wizards.BlancoStringConverterWizardTest;

import org.eclipse.ui.IStartup;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * 起動したワークベンチのUIスレッドでテストを実行し、結果を出力してワークベンチを終了する。
 * 
 * テストが失敗した場合、終了コードは1になります。
 */
public class BlancoStringConverterTestRunner implements IStartup {

    /**
     * テストを実行する。
     */
    public void earlyStartup() {
        final IWorkbench workbench = PlatformUI.getWorkbench();
        // earlyStartup is called off the UI thread, but the tests create and drive SWT widgets,
        // which only the display thread may touch; syncExec runs the whole block there.
        workbench.getDisplay().syncExec(() -> {
            final Result result = JUnitCore.runClasses(BlancoStringConverterWizardTest.class,
                    BlancoStringConverterEditorTest.class);
            for (final Failure failure : result.getFailures()) {
                System.out.println(failure.getTestHeader() + ": " + failure.getTrace());
            }
            // The passed count is derived; for example, 5 runs with 1 failure print "4 passed, 1
            // failed".
            System.out.println((result.getRunCount() - result.getFailureCount()) + " passed, "
                    + result.getFailureCount() + " failed");
            // Passing false discards unsaved editor changes, so no save prompt can block the
            // shutdown.
            workbench.getActiveWorkbenchWindow().getActivePage().closeAllEditors(false);
            workbench.close();
            // EclipseStarter does not end the process when the workbench closes.
            System.exit(result.wasSuccessful() ? 0 : 1);
        });
    }
}
