package tech.selratec.multiplatform.datamanager.internal.database.model.appconfig.section

class MagazineSectionGroupWidgetEntity : BaseMagazineMyWidgetEntity() {
    var sectionName: String? = null
    var sectionDomain: String? = null
    var sectionType: String? = null
    var sectionCategory: String? = null
    /**
     * Defaults to false unless set, unlike the nullable fields above.
     */
    var sectionRequired: Boolean = false
}
