/*
 * Wraps a list of SneakPeek items, created through a Lombok builder and read through its generated
 * getter.
 */
package pl.lordator.android.lib.domain.article.model.related;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.ToString;

import pl.lordator.android.lib.baseui.model.Model;
import pl.lordator.android.lib.domain.onet.model.sneakpeek.SneakPeek;

@Getter
@Builder
@ToString
@AllArgsConstructor
public class RelatedList extends Model {

    private List<SneakPeek> relatedList;

}
