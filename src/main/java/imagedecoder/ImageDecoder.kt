/*
 * Declares decoding an encoded image of a given length into a nullable decoded image.
 */
package imagedecoder

import app.drawable.DecodedImage
import app.drawable.Image
import app.drawable.QualityInfo
import app.decode.DecodeOptions

interface ImageDecoder {

    fun decode(encodedImage: Image, length: Int, qualityInfo: QualityInfo, options: DecodeOptions): DecodedImage?
}
