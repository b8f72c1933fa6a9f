/*
 * Adds no members; all its behaviour comes from its superclass and Constants.
 */
package com.almelio.libraries.video;

import com.almelio.android.PoliticoFireAbstract;
import com.almelio.libraries.common.utils.Constants;

public class VideoActivity extends PoliticoFireAbstract implements Constants {


}
