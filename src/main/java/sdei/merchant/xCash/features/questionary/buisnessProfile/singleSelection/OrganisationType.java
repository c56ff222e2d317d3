/*
 * String codes for organisation types, compared against a profile's organisation-type value.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.singleSelection;

public @interface OrganisationType {
    String INDIVIDUAL = "1";
    String PRIVATE = "2";
    String PUBLIC = "3";
    String PARTNERSHIP = "4";
    String NGO = "5";
}
