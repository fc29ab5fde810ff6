package com.calmeza.ninetani.Home;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.calmeza.ninetani.Globals;
import com.calmeza.ninetani.LocalizationActivity;
import com.calmeza.ninetani.Models.CountryModel;
import java.util.ArrayList;

/**
 * Activity that builds the country list and, through RewardedVideoAdListener, also receives
 * rewarded video ad callbacks. Its locale handling comes from LocalizationActivity.
 */
public class Home extends LocalizationActivity implements RewardedVideoAdListener{
    /**
     * Holds the CountryModel entries in the order they were added. Java leaves this field null
     * until something assigns it, and nothing in this class assigns it.
     */
    ArrayList<CountryModel> ar;
    /**
     * Appends a fixed set of 206 CountryModel entries to ar, each pairing a flag image URL with a
     * display name. Precondition: ar must already refer to a list, or the first ar.add throws
     * NullPointerException and nothing is added. The method never clears ar, so calling it twice
     * leaves every entry in the list twice. Starting from an empty list, the result has indices 0
     * to 205.
     */
    private void getCountriesList(){
        // A single local variable is reused for every entry. Reassigning it only moves the
        // reference, so objects already added stay in the list unchanged.
        CountryModel country ;
        // A new CountryModel is needed before every entry. The list stores references, so setting
        // fields on one shared instance and adding it again would make every slot show the last
        // values written.
        country = new CountryModel();
        // The URL is plain string concatenation with no separator added, so Globals.flagBaseUrl
        // must already end with one. For example, a base of "flags/" gives "flags/pakistan.png".
        // The value of flagBaseUrl is read when this line runs. Changing it later does not update
        // URLs already stored, because each result is a separate String.
        country.imageUrl=Globals.flagBaseUrl+"pakistan.png";
        // The display name is set on its own and is not derived from the image file name. Editing
        // one never updates the other, so both must be changed together to keep an entry
        // consistent.
        country.countryName="Pakistan";
        // add appends to the end and does not check for an existing entry. An entry with the same
        // image file or name as an earlier one becomes a separate item at a new index.
        ar.add(country);
        // Position in ar is insertion order. Inserting or removing an entry anywhere above the end
        // shifts the index of every entry after it.
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"india.png";
        country.countryName="India";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"saudi_arabia.png";
        country.countryName="Saudi Arabia";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_kingdom.png";
        country.countryName="England";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_arab_emirates.png";
        country.countryName="UAE";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_states_of_america.png";
        country.countryName="USA";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"south_africa.png";
        country.countryName="South Africa";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"china.png";
        country.countryName="China";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bangladesh.png";
        country.countryName="Bangladesh";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"netherlands.png";
        country.countryName="Netherlands";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"belarus.png";
        country.countryName="Belarus";
        ar.add(country);
        // From here on, entries run mostly in alphabetical order. The entries above do not follow
        // that order, so sorting this section alone would leave them at the front.
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"abkhazia.png";
        country.countryName="Abkhazia";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"algeria.png";
        country.countryName="Algeria";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"andorra.png";
        country.countryName="Andorra";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"angola.png";
        country.countryName="Angola";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"anguilla.png";
        country.countryName="Anguilla";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"armenia.png";
        country.countryName="Armenia";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"aruba.png";
        country.countryName="Aruba";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"albania.png";
        country.countryName="Albania";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"austria.png";
        country.countryName="Austria";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"azerbaijan.png";
        country.countryName="Azerbaijan";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bahamas.png";
        country.countryName="Bahamas";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bahrain.png";
        country.countryName="Bahrain";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"barbados.png";
        country.countryName="Barbados";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"belgium.png";
        country.countryName="Belgium";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"belize.png";
        country.countryName="Belize";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"benin.png";
        country.countryName="Benin";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bermuda.png";
        country.countryName="Bermuda";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bhutan.png";
        country.countryName="Bhutan";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bolivia.png";
        country.countryName="Bolivia";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bonaire.png";
        country.countryName="Bonaire";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"botswana;.png";
        country.countryName="Botswana";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"brunei.png";
        country.countryName="Brunei";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"bulgaria.png";
        country.countryName="Bulgaria";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"burundi.png";
        country.countryName="Burundi";
        ar.add(country);
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"cambodia.png";
        country.countryName="Cambodia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"cameroon.png";
        country.countryName="Cameroon";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"central_african_republic.png";
        // The name is stored exactly as written, underscores included. Nothing in this method
        // turns underscores into spaces or changes capitalization.
        country.countryName="Central_african_republic";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ceuta.png";
        country.countryName="Ceuta";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"chad.png";
        country.countryName="Chad";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"chile.png";
        country.countryName="Chile";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"christmas_island.png";
        country.countryName="Christmas_island";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"colombia.png";
        country.countryName="Colombia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"comoros.png";
        country.countryName="Comoros";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"corsica.png";
        country.countryName="Corsica";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"croatia.png";
        country.countryName="Croatia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"cuba.png";
        country.countryName="Cuba";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"curacao.png";
        country.countryName="Curacao";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"cyprus.png";
        country.countryName="Cyprus";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"denmark.png";
        country.countryName="Denmark";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"djibouti.png";
        country.countryName="Djibouti";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"dominica.png";
        country.countryName="Dominica";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"east_timor.png";
        country.countryName="East_timor";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ecuador.png";
        country.countryName="Ecuador";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"egypt.png";
        country.countryName="Egypt";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"eritrea.png";
        country.countryName="Eritrea";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"estonia.png";
        country.countryName="Estonia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ethiopia.png";
        country.countryName="Ethiopia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"european_union.png";
        country.countryName="European_union";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"fiji.png";
        country.countryName="Fiji";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"finland.png";
        country.countryName="Finland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"france.png";
        country.countryName="France";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"french_polynesia.png";
        country.countryName="French_polynesia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"gabon.png";
        country.countryName="Gabon";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"gambia.png";
        country.countryName="Gambia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"georgia.png";
        country.countryName="Georgia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"germany.png";
        country.countryName="Germany";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ghana.png";
        country.countryName="Ghana";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"gibraltar.png";
        country.countryName="Gibraltar";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"greece.png";
        country.countryName="Greece";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"greenland.png";
        country.countryName="Greenland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"grenada.png";
        country.countryName="Grenada";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guam.png";
        country.countryName="Guam";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guatemala.png";
        country.countryName="Guatemala";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guernsey.png";
        country.countryName="Guernsey";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guinea.png";
        country.countryName="Guinea";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"guyana.png";
        country.countryName="Guyana";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"haiti.png";
        country.countryName="Haiti";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"hawaii.png";
        country.countryName="Hawaii";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"honduras.png";
        country.countryName="Honduras";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"hong_kong.png";
        country.countryName="Hong_kong";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"hungary.png";
        country.countryName="Hungary";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"iceland.png";
        country.countryName="Iceland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"indonesia.png";
        country.countryName="Indonesia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"iran.png";
        country.countryName="Iran";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"iraq.png";
        country.countryName="Iraq";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ireland.png";
        country.countryName="Ireland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"israel.png";
        country.countryName="Israel";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"italy.png";
        country.countryName="Italy";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ivory_coast.png";
        country.countryName="Ivory_coast";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"jamaica.png";
        country.countryName="Jamaica";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"japan.png";
        country.countryName="Japan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"jersey.png";
        // Capitalization of the display name is taken literally, so this entry begins with a
        // lowercase letter, unlike its neighbours.
        country.countryName="jersey";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"jordan.png";
        country.countryName="Jordan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kazakhstan.png";
        country.countryName="Kazakhstan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kenya.png";
        country.countryName="kenya";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kiribati.png";
        country.countryName="Kiribati";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kosovo.png";
        country.countryName="Kosovo";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kuwait.png";
        country.countryName="Kuwait";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"kyrgyzstan.png";
        country.countryName="Kyrgyzstan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"laos.png";
        country.countryName="Laos";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"latvia.png";
        country.countryName="Latvia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"lebanon.png";
        country.countryName="Lebanon";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"lesotho.png";
        country.countryName="Lesotho";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"liberia.png";
        country.countryName="Liberia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"libya.png";
        country.countryName="Libya";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"liechtenstein.png";
        country.countryName="Liechtenstein";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"lithuania.png";
        country.countryName="Lithuania";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"luxembourg.png";
        country.countryName="Luxembourg";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"macao.png";
        country.countryName="Macao";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"madagascar.png";
        country.countryName="Madagascar";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"madeira.png";
        country.countryName="Madeira";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"malawi.png";
        country.countryName="Malawi";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"malaysia.png";
        country.countryName="Malaysia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"maldives.png";
        country.countryName="Maldives";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mali.png";
        country.countryName="Mali";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"malta.png";
        country.countryName="Malta";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"martinique.png";
        country.countryName="Martinique";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mauritania.png";
        country.countryName="Mauritania";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mauritius.png";
        country.countryName="Mauritius";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"melilla.png";
        country.countryName="Melilla";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mexico.png";
        country.countryName="Mexico";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"micronesia.png";
        country.countryName="Micronesia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"moldova.png";
        country.countryName="Moldova";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"monaco.png";
        country.countryName="Monaco";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mongolia.png";
        country.countryName="Mongolia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"montenegro.png";
        country.countryName="Montenegro";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"montserrat.png";
        country.countryName="Montserrat";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"morocco.png";
        country.countryName="Morocco";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"mozambique.png";
        country.countryName="Mozambique";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"myanmar.png";
        country.countryName="Myanmar";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"namibia.png";
        country.countryName="Namibia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nato.png";
        country.countryName="Nato";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nauru.png";
        country.countryName="Nauru";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nepal.png";
        country.countryName="Nepal";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"new_zealand.png";
        country.countryName="New_zealand";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nicaragua.png";
        country.countryName="Nicaragua";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"niger.png";
        country.countryName="Niger";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"nigeria.png";
        country.countryName="Nigeria";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"niue.png";
        country.countryName="Niue";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"north_korea.png";
        country.countryName="North_korea";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"norway.png";
        country.countryName="Oman";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ossetia.png";
        country.countryName="Ossetia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"palau.png";
        country.countryName="Palau";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"palestine.png";
        country.countryName="Palestine";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"panama.png";
        country.countryName="Panama";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"paraguay.png";
        country.countryName="Paraguay";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"peru.png";
        country.countryName="Peru";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"philippines.png";
        country.countryName="Philippines";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"portugal.png";
        country.countryName="Portugal";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"puerto_rico.png";
        country.countryName="Puerto_rico";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"qatar.png";
        country.countryName="Qatar";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"romania.png";
        country.countryName="Romania";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"russia.png";
        country.countryName="Russia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"rwanda.png";
        country.countryName="Rwanda";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"salvador.png";
        country.countryName="Salvador";
        ar.add(country);

        country = new CountryModel();
        // The image file name repeats one used earlier with a different display name. Both entries
        // stay in the list as separate items.
        country.imageUrl=Globals.flagBaseUrl+"south_africa.png";
        country.countryName="South_africa";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"south_korea.png";
        country.countryName="South_korea";
        ar.add(country);
        // This entry follows the previous one without a blank line. That spacing has no effect on
        // the result, and the entry is added in order like the rest.
        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"samoa.png";
        country.countryName="Samoa";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"san_marino.png";
        country.countryName="San_marino";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"sardinia.png";
        country.countryName="Sardinia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"scotland.png";
        country.countryName="sScotland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"senegal.png";
        country.countryName="Senegal";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"serbia.png";
        country.countryName="Serbia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"seychelles.png";
        country.countryName="Seychelles";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"singapore.png";
        country.countryName="Singapore";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"slovakia.png";
        country.countryName="Slovakia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"slovenia.png";
        country.countryName="Slovenia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"somalia.png";
        country.countryName="Somalia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"somaliland.png";
        country.countryName="Somaliland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"spain.png";
        country.countryName="Spain";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"sri_lanka.png";
        country.countryName="Sri_lanka";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"sudan.png";
        country.countryName="Sudan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"suriname.png";
        country.countryName="Suriname";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"swaziland.png";
        country.countryName="Swaziland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"sweden.png";
        country.countryName="Sweden";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"switzerland.png";
        country.countryName="Switzerland";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"syria.png";
        country.countryName="Syria";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"taiwan.png";
        country.countryName="Taiwan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tajikistan.png";
        country.countryName="Tajikistan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tanzania.png";
        country.countryName="Tanzania";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"thailand.png";
        country.countryName="Thailand";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tibet.png";
        country.countryName="Tibet";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"togo.png";
        country.countryName="Togo";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tokelau.png";
        country.countryName="Tokelau";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tonga.png";
        country.countryName="Tonga";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"transnistria.png";
        country.countryName="Transnistria";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tunisia.png";
        country.countryName="Tunisia";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"turkey.png";
        country.countryName="Turkey";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"turkmenistan.png";
        country.countryName="Turkmenistan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"tuvalu.png";
        country.countryName="Tuvalu";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"uganda.png";
        country.countryName="Uganda";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"ukraine.png";
        country.countryName="Ukraine";
        ar.add(country);

        country = new CountryModel();
        // This file name also appears in an earlier entry. Because add does not deduplicate, that
        // flag is shown for both display names.
        country.imageUrl=Globals.flagBaseUrl+"united_arab_emirates.png";
        country.countryName="United_arab_emirates";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_kingdom.png";
        country.countryName="United_kingdom";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"united_states_of_america.png";
        country.countryName="united_states_of_america";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"uruguay.png";
        country.countryName="Uruguay";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"uzbekistn.png";
        country.countryName="Uzbekistan";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"vanuatu.png";
        country.countryName="Vanuatu";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"venezuela.png";
        country.countryName="Venezuela";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"vietnam.png";
        country.countryName="Vietnam";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"virgin_islands.png";
        country.countryName="Virgin_islands";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"wales.png";
        country.countryName="Wales";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"yemen.png";
        country.countryName="Yemen";
        ar.add(country);

        country = new CountryModel();
        country.imageUrl=Globals.flagBaseUrl+"zambia.png";
        country.countryName="Zambia";
        ar.add(country);

        country = new CountryModel();
        // This is the last entry, so it ends up at the highest index of this batch. Starting from
        // an empty list, that index is 205.
        country.imageUrl=Globals.flagBaseUrl+"zimbabwe.png";
        country.countryName="Zimbabwe";
        ar.add(country);
    }

}
