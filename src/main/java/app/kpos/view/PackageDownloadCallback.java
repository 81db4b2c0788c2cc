package app.kpos.view;

import app.base.ErrorTipListener;
import com.garsavel.kpos.bean.PackageDownloadBean;

/**
 * View of the package download: the reply of the download request, or the error text.
 */
public interface PackageDownloadCallback extends ErrorTipListener
{
    void onPackageDownloaded(PackageDownloadBean pageResultBean);
}
