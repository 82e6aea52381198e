// Stand-in for the Luban image compression library's OnCompressListener, written for this project.
package top.zibin.luban;

import java.io.File;

/** Callbacks of one compression; all are delivered on the main thread. */
public interface OnCompressListener {

    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
