/*
 * Subclasses FileProvider without adding anything, so all of its behaviour is inherited.
 */
package com.wellevia.share.provider;

import androidx.core.content.FileProvider;

public class OneShareProvider extends FileProvider {

}
