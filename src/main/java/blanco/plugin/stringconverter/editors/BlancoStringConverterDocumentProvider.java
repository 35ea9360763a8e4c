/*
 * Supplies file-backed documents for the settings editor, reading and saving workspace files as
 * text like its parent class, but returning null where the parent builds an annotation model from
 * the file's markers.
 */
package blanco.plugin.stringconverter.editors;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.editors.text.FileDocumentProvider;

/**
 * blancostringconverter.blancofwファイルのドキュメントプロバイダ。
 * 
 * ワークスペース上のファイルをテキストのドキュメントとして読み書きします。
 */
public class BlancoStringConverterDocumentProvider extends FileDocumentProvider {

    /**
     * エディタはテキストを表示しないため、マーカーの注釈モデルは作成しない。
     * 
     * @return 常にnull
     */
    protected IAnnotationModel createAnnotationModel(final Object element)
            throws CoreException {
        return null;
    }
}
