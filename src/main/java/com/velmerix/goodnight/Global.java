/*
 * Holds the app's shared constants and mutable state, and declares only static members, so every
 * use goes through the class name. Image sets, message texts with their icons, and GIF names are
 * fixed tables. The fields imageResource, mode, language, the selection indexes and the view
 * handles are plain statics that any class may reassign. HalloweenDialog.show writes link, and
 * both of its click handlers read it at tap time, so the most recent show call decides which URI
 * opens. HTMLreader appends tracking to its request URL as the query string.
 */
package com.velmerix.goodnight;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.VideoView;

public class Global {

	/**
	 * Language codes 0 to 2. The language field below starts at ENG, and HalloweenDialog passes
	 * ENG to its listener as the default language. LANGUAGE is a string key and is separate from
	 * these numeric codes.
	 */
	public static final int ENG	= 0;
	public static final int CHN	= 1;
	public static final int SCH	= 2;
	public static final String LANGUAGE="language";

	public static final String HALLOWEEN = "goodnight5";	
	
	/**
	 * Colours are packed as 0xAARRGGBB with an alpha byte of ff, so each one is fully opaque when
	 * drawn.
	 */
	public static final int COLOR_BLACK	= 0xff000000;
	public static final int COLOR_RED	= 0xffdd3949;
	public static final int COLOR_BLUE	= 0xff5f6afe;
	public static final int COLOR_GRAY	= 0xff666666;
	public static final int COLOR_ORANGE= 0xff00cc00;	
	public static final int BDAY_MSG_REQUEST = 1;
	/**
	 * Promotion type codes, spaced five apart from 5 to 25. HalloweenDialog.show recognises
	 * exactly these values and returns without showing anything for any other, so a new code needs
	 * its own branch there as well.
	 */
	public static final int AD_1	= 5;	
	public static final int AD_2	= 10;
	public static final int AD_3	= 15;		
	public static final int AD_4	= 20;
	public static final int AD_5	= 25;	
	/**
	 * This value is larger than the length of every array declared here (the longest, mListString,
	 * has 69 entries), so it can never equal a valid index into any of them.
	 */
	public static final int NIL_SELECTED	= 999;

	
	/**
	 * Display modes 0 to 2. The mode field further down starts at MODE_CARD.
	 */
	public static final int MODE_CARD	= 0;	
	public static final int MODE_GIF	= 1;
	public static final int MODE_CUSTOM	= 2;
	
	public static String m_storedTitle="";
	
	/**
	 * These static view handles start as null and stay null until some class assigns them, so
	 * reading one earlier gives null.
	 */
	public static ImageView m_mainImage;
	public static VideoView m_videoview;	
	public static WebView m_webview;
	/**
	 * Both format flags start false.
	 */
	public static boolean m_gifMode = false;
	public static boolean m_mp4Mode = false;
	
	/**
	 * Holds the union of the four category arrays below, in a mixed order: 22 f, 9 b, 9 s and 11 w
	 * drawables, 51 entries in all. An image added to a category array appears in the home set
	 * only if it is also added here.
	 */
	public static final int[] homeImageResource = {
		R.drawable.w4, R.drawable.f1, R.drawable.b3, R.drawable.s1, R.drawable.b2, 
		R.drawable.s4, R.drawable.b1, R.drawable.f9, R.drawable.b4, R.drawable.f3,
		R.drawable.f13, R.drawable.w1, R.drawable.w2, R.drawable.b8, R.drawable.f2,
		R.drawable.f7, R.drawable.b6, R.drawable.s3, R.drawable.b9, R.drawable.s2,
		R.drawable.f4, R.drawable.f8, R.drawable.f11, R.drawable.f14, R.drawable.f10,
		R.drawable.f5, R.drawable.f15, R.drawable.b7, R.drawable.f18, R.drawable.s8,
		R.drawable.f20, R.drawable.f16, R.drawable.f6, R.drawable.f22, R.drawable.f17,
		R.drawable.f12, R.drawable.s7, R.drawable.s5, R.drawable.s6, R.drawable.s9,
		R.drawable.w6, R.drawable.w11, R.drawable.w3, R.drawable.w7, R.drawable.w5,
		R.drawable.w8, R.drawable.w9, R.drawable.b10, R.drawable.f19, R.drawable.f21,
		R.drawable.w10,
	};
	

	/**
	 * The category sets list their drawables in ascending numeric order, with 22, 9, 9 and 11
	 * entries respectively. The array references are final, but their elements can still be
	 * written.
	 */
	public static final int[] loveImageResource = {
		R.drawable.f1, R.drawable.f2, R.drawable.f3, R.drawable.f4, R.drawable.f5, R.drawable.f6, R.drawable.f7, R.drawable.f8, R.drawable.f9, R.drawable.f10,
		R.drawable.f11, R.drawable.f12, R.drawable.f13, R.drawable.f14, R.drawable.f15, R.drawable.f16, R.drawable.f17, R.drawable.f18, R.drawable.f19, R.drawable.f20,
		R.drawable.f21, R.drawable.f22,
	};

	public static final int[] shadowImageResource = {
		R.drawable.b1, R.drawable.b2, R.drawable.b3, R.drawable.b4, R.drawable.b6,
		R.drawable.b7, R.drawable.b8, R.drawable.b9, R.drawable.b10,
	};
	
	public static final int[] msgImageResource = {
		R.drawable.s1, R.drawable.s2, R.drawable.s3, R.drawable.s4, R.drawable.s5,
		R.drawable.s6, R.drawable.s7, R.drawable.s8, R.drawable.s9,
	};
	
	public static final int[] quoteImageResource = {
		R.drawable.w1, R.drawable.w2, R.drawable.w3, R.drawable.w4, R.drawable.w5,
		R.drawable.w6, R.drawable.w7, R.drawable.w8, R.drawable.w9, R.drawable.w10, R.drawable.w11
	};	
	
	/**
	 * The empty arrays have length zero, so any index into them throws
	 * ArrayIndexOutOfBoundsException. The three non-final ones can be reassigned at runtime.
	 * m_gifName is a separate array from gifName further down.
	 */
	public static final String[] m_gifName = {
	};
	
	public static int[] mp4ImageResource = {
	};
	
	public static int[] mp4RawResource = {
	};
	
	public static int[] gifImageResource = {
	};
	
	
	/**
	 * Starts out pointing at homeImageResource itself rather than a copy. Reassigning it switches
	 * the active set, but writing an element through it would also change homeImageResource.
	 */
	public static int[] imageResource = homeImageResource;

	public static final String[] hotItem = {
		"photoframe",
		"photoword",
		"birthday",
		"morning_ad"
	};
	
	/**
	 * Holds one of ENG, CHN or SCH and starts as ENG.
	 */
	public static int language = ENG;
	public static int m_imageWidth = 0;
	/**
	 * Both selections start at index 0, which is the first entry of whichever array they index.
	 */
	public static int picSelected = 0;
	public static int categorySelected =0;

	
	/**
	 * 69 messages, written in blocks of eight except for the last two blocks, which have seven and
	 * six. Each index lines up with the same index in mListImage.
	 */
	public static final String[] mListString = {
		"I couldn't sleep until I told you how much I missed you. Goodnight, my love.",
		"As the moon sings lullaby and the stars kiss your eyes, I wish you sweet dreams, My Love.",
		"May angels protect you and the night breeze keep you cool. Let the blankets warm you if it gets cold and let your head rest in the sweet serenity of this beautiful night.",
		"Good night, good night! Parting is such sweet sorrow, that I shall say good night till it be morrow.",		
		"I wish that God would hold you tight. I hope that angels would keep you in sight. Now just to make sure you feel all right, I’m gonna blow you a sweet goodnight.",
		"Everyday I love you more thant I did the day before. I can't wait for tomorrow to love you more again.",
		"I started counting one star in the sky for each reason I love you...Then I ran out of stars and I realized the reasons are infinite.",
		"Goodnight, my prince, my love, my everything. Sleep well and dream of your princess.",
		
		"The thoughts of how much I love you are keeping me awake longer and longer each night.",
		"Many nights, like tonight, words would fail me to express how I feel for you… In such nights, I just give up and say, you are Sweet…. Goodnight!",
		"No matter how tight my schedules are, and how busy I ever become, I won’t fail to give you all the attention you so need. Good night my heartbeat.",
		"My day has been hectic, it’s been non stop and I never got to see you. It was hard but  the thought of falling asleep without saying goodnight to you was unbearable. Goodnight, sleep tight, I can’t wait until the next time I see you.",
		"You’re in my heart tonight, tomorrow and forever. Sweet dreams, dear!",
		"I wish this night would not end and we could be together for much longer. Love U.",
		"I don’t dream about you, because I can never fall asleep thinking about you.",
		"I didn’t want to kiss you goodbye, I wanted to kiss you goodnight.",
		
		"I know that you are the one, because when we are apart I feel incomplete. I never want to be without you. Goodnight.",
		"One day I want to fall asleep beside you and wake up with you.",
		"If I wish hard enough, maybe my dream will come true and I’ll wake up next to you.",
		"Do you think about me before you go to sleep?",
		"Sweet dreams, I hope I’m in them. You’re already in mine.",
		"I want to be the girl you can’t go to sleep without thinking about and you can’t go a day without loving.",
		"I know it’s not true, but my heart still believes that the moon shines for just me and you. Good night.",
		"I’ll always be there… Be here and there for you through to the end. I will be close to you ever. Goodnight my love.",
		
		"No matter how large my heart would ever become, it will be to love only you… Wishing you sweet dreams my heart, my love.",
		"Here are my Special wishes for you tonight, A Night Full of Love, A Peaceful Sleep, A Beautiful Dream, and prayer that will come true! Good Night.",
		"Thinking about you is the tipping point where my nightmares end and sweet dreams begin. I love you.",
		"Remembering those days which were so right., reminance & nostalgic come insight. Dreams of you I shall dream tonight. My love a very Good Night.",
		"Its time to say good night real world, hello dream world.",
		"Every single night I only think about you, I see the sky before to sleep and ask the moon to take care of your sweet dreams.",
		"One of my dreams is to be with you forever. Make it real and I will make you the happiest woman in the world. Sweet dreams, my love.",
		"One day, we will never have to say goodbye, only good night.",
		
		"Touch your heart. Close your eyes. Make a wish. Say goodnight! Sky so wide. Stars so bright. Off the lights. Sleep so tight.",
		"Stars light Stars bright, you are the only star I see tonight. Sweet Dream.",
		"Life always offers you a second chance. It's called tomorrow. Have a good sleep!",
		"Internet is over and Sleep Well.",
		"Never leave that till tomorrow which you can do today. I say - Good Night to you now and go to sleep by myself first",
		"Think in the morining. Act in the noon. Eat in the evening. Sleep in the night. Good Night!",
		"A night hug warms the heart. A night kiss brightens the day, and a good morning to start your day! Sweet dream now, darling.",
		"Cute message for my realy cute friend, on the sweet night, simple saying - Good Night Swt Heart!",
		
		"Take one spoon full of sugar and put it in your eyes now you will have sweet dreams. If you want spicy dreams try chili power... Good Night.",		
		"On this cold cold night, in my small small room. I look at the bright bright stars in the dark dark sky and dream of your sweet sweet smile. Good Night.",
		"The night may be dark, the moon may not come and the stars may hide. But don't worry, I am here to brighter up your night - Good Night.",
		"Don't keep your dreams in your eyes; it may fall down as tears, but keep it in your heart so that every heartbeat reminds you about it. Good Night.",
		"Reach for the moon. If you fall short at least you'll be among the stars.",
		"Only cute graphics to send...with a caring heart saying...gudnyte take care.",
		"When nights are long & friends are few, I sit by my window & think of U. A silent whisper a silent tea. With all my heart I wish you were here. Good Night & Sweet Dreams!",
		"This message has the following attachments - the sweetest kiss and coziest hug, the cutest cuddle and warmest snuggle. Good Night!",
		
		"If some day, you feel like crying, call me. I dont promise that I'll make you laugh but I can cry with you! Good Night.",
		"Whenever you have a dream inside your heart, never let it go. Because dreams are tiny seeds from which beautiful tomorrow grows. Have a wonderful dream tonight.",
		"Night is a lovely gift by God to use to review our daily performances. Let’s cherish our good deeds and learn from our bad experiences.",
		"Have nice dreams, my love. Feel my great love through your heart. See you tomorrow, sweetheart.",
		"Night is to see the dreams and days is to make them true, so go to sleep now and see the dreams. Sweet dream!",
		"You are the last thing I think of before I fall asleep and the first thing I think of when I wake up.",
		"Touch your heart, close your eyes, make a wish, say good night!",
		"Dream a dream tonight as you sleep. Smile a smile tomorrow that you may keep. May all of your dreams and wishes come true. Because I couldn't find a better company like you!",
		
		"It's time again to say Good Night to all friends and family. May Gods angels watch over you tonight and may you be Blessed as we celebrate a new day and life tomorrow.",		
		"Don't lose hope. You never know what tomorrow will bring GOOD NIGHT..!! Sweet Dreams.",
		"As the night gets dark, let your worries fade. Sleep peacefully knowing you've done all you can do for today. Good Night & Sweet Dreaming.",
		"Don't lose hope. You never know what tomorrow will bring... Good Night!",
		"Sending you love filled wish... To take you in the dream world... And get you moon hugs...In this cozy night!",
		"Black Sky With Solo Moon. With Millions Of Stars. Brings you a Silent Hours To Take A Nice Rest. Enjoy Whole Night With Sweet Dreams.",
		"A shining Angel stands beside your silky bed, calling your nice Name so softly, throwing flowers on you and saying Good Night & Sweet Dreams.",
		
		"No matter the sky is black or blue. No matter there is stars or moon. As long as your heart is true, Sweet Dreams will always be with you... Good Night.",
		"A day is going to end again. It is nice to have a friend like you. Making my everyday seems so great. Thank you my good friend lastly. Good Night & Sweet Dreams...",		
		"Good Night - Rest Deeply! Sleep Peacefully! Dream Sweetly!",
         "If you want something you never had, you have to do something you've never done. Let your dream tell you what you want...",
         "The sun said us goodbye, Stars are now twinkling in the sky, Moon is shining so bright and I am wishing you Good Night.",
         "Dreams are the best part of life. If you miss sleep, you miss the best part of life. So go to bed and catch sweet dreams."
	};
	/**
	 * One icon per message, 69 entries to match mListString: the first 28 are ic_love, the next 21
	 * are ic_happy and the last 20 are ic_gift. The trailing numbers in the comments are running
	 * totals. Inserting a message therefore means inserting an icon at the same position, or every
	 * later pairing shifts by one.
	 */
	public static final int[] mListImage = {
			R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, //8
			R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, //16
			R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, //24
			
			R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_love, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, //32
			R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, //40
			R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, R.drawable.ic_happy, //48
			
			R.drawable.ic_happy, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, //56
			R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, //64
			R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift, R.drawable.ic_gift
	};
	/**
	 * 36 names, stored as strings rather than resource ids. The numbering skips values and the
	 * prefix changes after the 26th name, so the names cannot be generated from an index.
	 */
	public static final String[] gifName = {
		"gifgn1", "gifgn2", "gifgn3", "gifgn4", "gifgn5",
		"gifgn6","gifgn7","gifgn8","gifgn9","gifgn10",
		"gifgn11", "gifgn12", "gifgn13", "gifgn14","gifgn15",
		"gifgn16","gifgn17","gifgn18","gifgn19","gifgn20",
		"gifgn21", "gifgn22", "gifgn23","gifgn24",
		"gifgn25", "gifgn26", "gngif29",
		"gngif33", "gngif36", "gngif38", "gngif39", "gngif40",
		"gngif41", "gngif42", "gngif43", "gngif44",

	};

	/**
	 * The same five codes as an array in ascending order, so AD[0] is AD_1 (5) and AD[4] is AD_5
	 * (25). Valid indices run from 0 to 4.
	 */
	public static final int[] AD = {AD_1, AD_2, AD_3, AD_4, AD_5};
	
	/**
	 * Holds the market URI set by HalloweenDialog.show for the chosen promotion. Both the image
	 * tap and the OK handler read it when clicked. It starts empty, so a tap before any show call
	 * would parse an empty URI.
	 */
	public static String link = "";
	public static int adClickCount = 0;

	public static int mode = MODE_CARD;

	/**
	 * HTMLreader puts this value, as is and without any encoding, after a '?' on its request URL.
	 * When it is empty, the request ends with a bare '?'.
	 */
	public static String tracking = "";
	public static String trackingCommon = "";
	public static String UID = "";
}
