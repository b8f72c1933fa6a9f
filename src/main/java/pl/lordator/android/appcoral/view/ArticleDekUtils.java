/*
 * Returns the text of the first non-null extra title whose role is "dek", or null for a null list
 * or no match.
 */
package pl.lordator.android.appcoral.view;

import java.util.List;

import app.article.ExtraTitle;

public class ArticleDekUtils {

  public static String findArticleDek(List<ExtraTitle> extraTitle) {
    if (extraTitle != null) {
      for (ExtraTitle title : extraTitle) {
        if (title != null && "dek".equals(title.getRole())) {
          return title.getText();
        }
      }
    }
    return null;
  }
}
