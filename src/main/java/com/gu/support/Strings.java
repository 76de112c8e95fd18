/*
 * Holds the app's user-visible text in two id-to-text tables, one Arabic and one English.
 * loadStrings fills both tables, and getString picks between them using the shared language flag.
 * loadStrings must run before getString, since until then both tables are empty and every lookup
 * returns null. The governorate methods are separate fixed switches that map governorate numbers 1
 * to 5 to display names, and they return an empty string for any other number.
 */
package com.gu.support;

import java.util.HashMap;

public final class Strings {

	// *******************************************************************
	// CLASS VARIABLES
	// *******************************************************************
	private static HashMap englishStrings = new HashMap();
	/**
	 * Both tables are raw HashMaps keyed by the same string ids. getString casts the values back
	 * to String, which holds because loadStrings only stores String literals.
	 */
	private static HashMap arabicStrings = new HashMap();
	/**
	 * The language switch is read on every getString call: 1 selects the Arabic table, and any
	 * other value, such as 0 or 2, selects English. It is public and static, so one change affects
	 * every later lookup across the app.
	 */
	public static int language = 1;
	public static int mode = 0;

	static {
		// Allocated but never stored.
		new HashMap();
	}

	/**
	 * Looks the id up in the table chosen by language. An id missing from that table, or any id
	 * asked for before loadStrings has run, yields null. For example, "BlockNumber" is put only in
	 * the Arabic table, so with language 0, getString("BlockNumber") returns null.
	 */
	public static String getString(String id) {
		if (language == 1) {
			return (String) arabicStrings.get(id);
		} else {
			return (String) englishStrings.get(id);
		}
	}

	// *******************************************************************
	// PUBLIC STATIC METHODS
	// *******************************************************************

	public static String getEnglishGovernorateName(int governorate) {

		// Starts as the empty string, so a number outside 1 to 5, such as 0 or 6, matches no case
		// and returns "" rather than null.
		String outStr = "";
		switch (governorate) {
		case 1:
			outStr = "Capital Governorate";
			break;
		case 2:
			outStr = "Muharraq Governorate";
			break;
		case 3:
			outStr = "Northern Governorate";
			break;
		case 4:
			outStr = "Central Governorate";
			break;
		case 5:
			outStr = "Southern Governorate";
			break;
		}
		return outStr;
	}

	/**
	 * Gives the same English text as getEnglishGovernorateName for each number 1 to 5, and "" for
	 * anything else.
	 */
	public static String getEnglishGovernorateLabel(int governorate) {
		String outStr = "";
		switch (governorate) {
		case 1:
			outStr = "Capital Governorate";
			break;
		case 2:
			outStr = "Muharraq Governorate";
			break;
		case 3:
			outStr = "Northern Governorate";
			break;
		case 4:
			outStr = "Central Governorate";
			break;
		case 5:
			outStr = "Southern Governorate";
			break;
		}
		return outStr;
	}

	/**
	 * The Arabic counterpart of the English name lookup, keyed by the same governorate numbers 1
	 * to 5, with "" for any other number.
	 */
	public static String getArabicGovernorateName(int governorate) {
		String outStr = "";
		switch (governorate) {
		case 1:
			outStr = "محافظة العاصمة";
			break;
		case 2:
			outStr = "محافظة المحرق";
			break;
		case 3:
			outStr = "المحافظة الشمالية";
			break;
		case 4:
			outStr = "المحافظة الوسطى";
			break;
		case 5:
			outStr = "المحافظة الجنوبية";
			break;
		}
		return outStr;
	}

	/**
	 * A second Arabic wording per governorate number. Numbers 1 and 2 match
	 * getArabicGovernorateName, while 3 to 5 use different text, and unknown numbers give "".
	 */
	public static String getArabicGovernorateAlt(int governorate) {
		String outStr = "";
		switch (governorate) {
		case 1:
			outStr = "محافظة العاصمة";
			break;
		case 2:
			outStr = "محافظة المحرق";
			break;
		case 3:
			outStr = "محافظة الشمالية";
			break;
		case 4:
			outStr = "الوسطىمحافظة ";
			break;
		case 5:
			outStr = "محافظة الجنوبية";
			break;
		}
		return outStr;
	}

	/**
	 * Fills both tables with the same set of ids, so switching language changes only the text, not
	 * which ids resolve. Each put replaces any earlier value for its id, so calling this more than
	 * once leaves the tables as they were instead of adding duplicates.
	 */
	public static void loadStrings() {

		// Arabic entries. Each key is an id that callers pass to getString.
		arabicStrings.put("Arabic", "العربية");
		arabicStrings.put("BlockPlaceHolder", "أدخل رقم المجمع ");
		arabicStrings.put("BlockNumber", "رقم المجمع");
		arabicStrings.put("EligibleBlocks", "المجمعات المؤهلة");
		arabicStrings.put("PublicCentres", "المراكز العامة ");
		// The CPR, EnterCPR and CPRFieldEmpty entries are labels and prompts for the personal
		// number, and NoResultCPR is the message for a lookup that matched nothing.
		arabicStrings.put("CPR", "الرقم الشخصي:");
		arabicStrings.put("DateExample",
				"يرجى إدخال تاريخ في الشكل الصحيح، لالسابقين 25 ديسمبر 1980 يجب إدخال و25/12/1980");
		arabicStrings.put("Home", "الصفحة الرئيسية");
		arabicStrings.put("ParliamentryCandidates", "مرشحو النيابي");
		arabicStrings.put("TakeMeThere", "خذني إلى المركز");
		arabicStrings.put("AboutElections2014", "حول انتخابات 2014");
		arabicStrings.put("SupervisorCentres", " المراكز الإشرافية");
		arabicStrings.put("Block", "مجمع");
		arabicStrings.put("CPRFieldEmpty", "من فضلك ادخل الرقم الشخصي");
		arabicStrings.put("CandidateList", "مرشحو الدائرة");
		arabicStrings.put("PleaseWait", "يرجى الانتظار ....");
		arabicStrings.put("YearGreaterError", "قيمة السنة يجب أن لا تكون أكثر من 2014");
		arabicStrings.put("Error", "خطأ");
		arabicStrings.put("MonthGreaterError", "من فضلك ادخل الشهر بين 1 إلى 12");
		arabicStrings.put("About", "حول");
		arabicStrings.put("Governorates", "المحافظات – الدوائر الانتخابية ومرشحيها");
		arabicStrings.put("FindByCPR", "البحث بواسطة الرقم الشخصي");
		arabicStrings.put(
				"NoResultCPR",
				"لا توجد أي معلومات , يرجى التأكد من تطابق الرقم الشخصي مع تاريخ الميلاد");
		arabicStrings.put("ServerCommunicationError",
				"حدث خطأ أثناء الاتصال مع الخادم، يرجى المحاولة لاحقا");
		arabicStrings.put("English", "الإنجليزية");
		arabicStrings.put("Centres", "مراكز الاقتراع");
		arabicStrings.put("DayGreaterError", "من فضلك ادخل اليوم مابين 1 الى 31");
		arabicStrings.put("DateOfBirth", "تاريخ الميلاد:");
		arabicStrings.put("YourCentreIs", "مركز الخاص بك هو:");
		arabicStrings.put("MainMenu", "القائمة الرئيسية");
		arabicStrings.put("CentreInfo", "مركز المعلومات");
		arabicStrings.put("CentreLargeImage", "مركز صورة كبيرة");
		arabicStrings.put("YearFormatIncorrect",
				"الرجاء إدخال رقم السنة المكون من 4 أرقام، مثال 1980");
		arabicStrings.put("MunicipalCandidates", "مرشحو البلدي");
		arabicStrings.put("FindByBlockNumber", "البحث بواسطة رقم المجمع ");
		arabicStrings.put("EnterCPR", "ادخل الرقم الشخصي:");
		arabicStrings.put("NoCentreFound", "العثور على أي مركز");
		arabicStrings.put("LanguageSelection", "اختيار اللغة");
		arabicStrings.put("Address", "عنوان:");
		arabicStrings.put("Name", "اسم:");
		arabicStrings.put("FindMyCentre", "الإستعلام عن دائرة انتخابية ");
		// FebGreaterError caps February at 29, allowing for leap years, and this message does not
		// depend on the year entered.
		arabicStrings.put("FebGreaterError",
				" يجب ان لايكون التاريخ  أكبر من 29  فبراير");
		arabicStrings.put("LocationOnMap", "الموقع على الخارطة");
		arabicStrings
				.put("NoMunElection", "لا توجد انتخابات بلدية لهذه المحافظة");
		arabicStrings.put("NoParElection",
				"لا توجد انتخابات نيابية لهذه المحافظة");
		arabicStrings.put("PickupPoints", "مواقع  التوصيل المجاني");
		arabicStrings.put("AllCandidates", "كل المترشحون");
		arabicStrings.put("ComCandidateList", "القائمة الشاملة لكل المترشحين");

		// English entries reuse the Arabic ids, and an id present in only one table resolves only
		// in that language.
		englishStrings.put("Arabic", "Arabic");
		englishStrings.put("BlockPlaceHolder", "Enter your Block Number");
		englishStrings.put("EligibleBlocks", "Eligible Areas");
		englishStrings.put("PublicCentres", "Public Centres");
		englishStrings.put("CPR", "CPR");
		// DateExample, DayGreaterError, MonthGreaterError, FebGreaterError, YearGreaterError and
		// YearFormatIncorrect describe day/month/year entry: day 1 to 31, month 1 to 12, at most
		// 29 in February, and a four-digit year no later than 2014. These are only messages, and
		// no check is made in this class.
		englishStrings
				.put("DateExample",
						"Please enter the date in correct format, for e.x 25th December 1980 should be entered as 25/12/1980");
		englishStrings.put("Home", "Home");
		englishStrings.put("ParliamentryCandidates", "Parliamentary");
		englishStrings.put("TakeMeThere", "Take Me There");
		englishStrings.put("AboutElections2014", "About Elections 2014");
		englishStrings.put("SupervisorCentres", "Supervisory Centres");
		englishStrings.put("Block", "Block");
		englishStrings.put("CPRFieldEmpty", "Please enter your CPR Number");
		englishStrings.put("CandidateList", "Candidate List");
		englishStrings.put("PleaseWait", "Please Wait....");
		englishStrings.put("YearGreaterError", "Year Value cannot be more than 2014");
		englishStrings.put("Error", "Error");
		englishStrings.put("MonthGreaterError", "Please enter month between 1 to 12");
		englishStrings.put("About", "About");
		englishStrings.put("Governorates", "Governorates - Centers & Candidates");
		englishStrings.put("FindByCPR", "Find By CPR");
		englishStrings
				.put("NoResultCPR",
						"No Centre Information found, Please ensure you have entered a valid CPR number with the matching date of birth.");
		englishStrings.put("ServerCommunicationError",
				"An error occurred while communicating with the server, please try again later");
		englishStrings.put("English", "English");
		englishStrings.put("Centres", "Voting Centres");
		englishStrings.put("DayGreaterError", "Please enter date between 1 to 31");
		englishStrings.put("DateOfBirth", "Date Of Birth");
		englishStrings.put("YourCentreIs", "Your Centre Is:");
		englishStrings.put("MainMenu", "Main Menu");
		englishStrings.put("CentreInfo", "Centre Info");
		// The values for CentreLargeImage and LanguageSelection are the same text as in the Arabic
		// table, so getString returns that text whichever language is set.
		englishStrings.put("CentreLargeImage", "مركز صورة كبيرة");
		englishStrings.put("YearFormatIncorrect", "Please enter a 4 digit year, for e.x. 1980");
		englishStrings.put("MunicipalCandidates", "Municipality");
		englishStrings.put("FindByBlockNumber", "Find By Block");
		englishStrings.put("EnterCPR", "Enter Your CPR No");
		englishStrings.put("NoCentreFound", "No Centre Found, Please check your block number");
		englishStrings.put("LanguageSelection", "اختيار اللغة");
		englishStrings.put("Address", "Address:");
		englishStrings.put("Name", "Name:");
		englishStrings.put("FindMyCentre", "Find My Voting Centre");
		englishStrings.put("FebGreaterError",
				"Date Value cannot be greater than 29 for the month of February");
		englishStrings.put("LocationOnMap", "Location");
		// NoMunElection and NoParElection are shown per governorate when that kind of election is
		// not held there.
		englishStrings.put("NoMunElection", "Municipal Elections are not taking place in this Governorate");
		englishStrings.put("NoParElection", "Parliamentary Elections are not taking place in this Governorate");
		englishStrings.put("PickupPoints", "Free Pickup Points");
		englishStrings.put("AllCandidates", "All Candidates");
		englishStrings.put("ComCandidateList", "Complete Candidate List");

	}
}
