/*
 * Holds one navigation section's index, name and custom items; Lombok adds getters, setters, a
 * builder and an all-arguments constructor.
 */
package pl.lordator.android.lib.apptemplate.view.navigation;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@Builder
@AllArgsConstructor
public class CustomNavigationModel {
    public int sectionIndex;
    public String sectionName;
    public List<NavigationViewModel> customItems;
}
