package tdg;
import java.awt.event.ActionListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.Serializable;
import tdg.event.TDGErrorListener;
import tdg.event.TDGListener;

/**
 * Handles mouse, mouse-motion, key, action and TDG events, and also implements chartingClient; the
 * 3D presets below only set the cube view parameters inherited from PerspectiveBase.
 */
public class Perspective extends PerspectiveBase
	implements Serializable, MouseListener, MouseMotionListener, TDGListener,
	TDGErrorListener, ActionListener, chartingClient,
KeyListener

    {
	/**
	 * Bring parameters in Perspective panel depending on 
	 * 3D presets selection
	 */
	void sync3DPresetParameters(int preset){
	    // Each case from 0 to 15 calls the same nineteen setters, so picking a preset replaces the
	    // whole cube view and keeps nothing from the previous one. A new cube parameter has to be
	    // set in every case, or switching presets will leave the old value in place.
	    switch (preset) {
	    case 0:
		setCubeFocusFactor(54.167);
		setCubeLightSourceX(0.0);
		setCubeLightSourceY(35.0);
		setCubeLightSourceZ(100.0);
		setCubeSizeX(25.5);
		setCubeSizeY(21.0);
		setCubeSizeZ(25.5);
		setCubeTranslationX(65.0);
		setCubeTranslationY(41.5);
		setCubeTranslationZ(66.27);
		// Every preset puts the viewer at X 50.0 and Y 70.0. Only the viewer Z changes, from 12.9
		// in case 5 up to 100.0 in cases 14 and 15.
		setCubeViewerX(50.0);
		setCubeViewerY(70.0);
		setCubeViewerZ(41.8);
		setCubeWallThickX(27.5);
		setCubeWallThickY(30.0);
		setCubeWallThickZ(25.0);
		setCubeZoomFactor(51.0);
		setCubePanX(39.3);
		setCubePanY(60.7);
		// The nine values are not a pure rotation, because they also carry a scale. For example,
		// the first three values here have a length of about 1.49 (sqrt(0.92 + 0.22 + 1.06)),
		// while the first three in case 12 come to about 1.02. Entered values should be kept as
		// they are, not normalised.
		setCubeRotationMatrix(0.9595622863061368,-0.47153549934371713,1.031956469611238,
			    -0.036489984977474646, 1.3380131050659485, 0.6453131606305537,
				-1.1339966328478055,  -0.44205753827450966,  0.8524531853183447);
		break;
	    case 1: 
		setCubeFocusFactor(54.167);
		setCubeLightSourceX(26.0);
		setCubeLightSourceY(29.0);
		setCubeLightSourceZ(90.0);
		setCubeSizeX(38.5);
		setCubeSizeY(27.0);
		setCubeSizeZ(21.5);
		setCubeTranslationX(46.5);
		setCubeTranslationY(41.5);
		setCubeTranslationZ(71.81);
		setCubeViewerX(50.0);
		setCubeViewerY(70.0);
		setCubeViewerZ(67.3);
		setCubeWallThickX(27.5);
		setCubeWallThickY(30.0);
		setCubeWallThickZ(37.5);
		setCubeZoomFactor(51.0);
		setCubePanX(39.3);
		setCubePanY(55.3);
		setCubeRotationMatrix(1.287269818330308,-0.24722183694177255,0.6998981652853874,
			    -0.04488942552625229, 1.3726166097604666, 0.5674048340474965,
				-0.7409190359996412,  -0.5126837910093103,  1.1816234493884004);
		break;
	    case 2:
	    	setCubeFocusFactor(54.167);
	    	setCubeLightSourceX(4.0);
	    	setCubeLightSourceY(28.0);
	    	setCubeLightSourceZ(97.0);
	    	setCubeSizeX(17.5);
	    	setCubeSizeY(21.5);
	    	setCubeSizeZ(48.0);
	    	setCubeTranslationX(65.0);
	    	setCubeTranslationY(41.5);
	    	setCubeTranslationZ(75.25);
	    	setCubeViewerX(50.0);
	    	setCubeViewerY(70.0);
	    	setCubeViewerZ(83.8);
	    	setCubeWallThickX(27.5);
	    	setCubeWallThickY(30.0);
	    	setCubeWallThickZ(37.5);
	    	setCubeZoomFactor(51.0);
	    	setCubePanX(62.6);
	    	setCubePanY(56.0);
			setCubeRotationMatrix(0.8028846860142999,-0.5299606073068132,1.1325005957091514,
				    0.057331596511613986, 1.3600624427692978, 0.5958044170906299,
					-1.2490512129692735, -0.2782293479959795, 0.7553139485727656);
			break;
		case 3: 
			setCubeFocusFactor(54.167);
			setCubeLightSourceX(0.0);
			setCubeLightSourceY(35.0);
			setCubeLightSourceZ(100.0);
			setCubeSizeX(13.5);
			setCubeSizeY(45.0);
			setCubeSizeZ(14.0);
			setCubeTranslationX(65.0);
			setCubeTranslationY(41.5);
			setCubeTranslationZ(66.27);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(44.5);
			setCubeWallThickX(27.5);
			setCubeWallThickY(30.0);
			setCubeWallThickZ(25.0);
			setCubeZoomFactor(51.0);
			setCubePanX(37.7);
			setCubePanY(40.7);
			setCubeRotationMatrix(0.9595622863061367,-0.47153549934371713,1.031956469611238,
				    -0.036489984977474646, 1.3380131050659485, 0.6453131606305537,
					-1.1339966328478057,  -0.44205753827450966,  0.8524531853183447);
			break;
		case 4:
			// Cases 4 and 7 use a focus factor of 45.833, cases 9, 10, 11, 14 and 15 use 50.0, and
			// all other presets use 54.167.
			setCubeFocusFactor(45.833);
			setCubeLightSourceX(6.0);
			setCubeLightSourceY(60.0);
			setCubeLightSourceZ(95.0);
			setCubeSizeX(30.00);
			setCubeSizeY(27.0);
			setCubeSizeZ(30.0);
			setCubeTranslationX(50.0);
			setCubeTranslationY(41.5);
			setCubeTranslationZ(69.78);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(55.2);
			setCubeWallThickX(47.5);
			setCubeWallThickY(30.0);
			setCubeWallThickZ(45.0);
			setCubeZoomFactor(51.0);
			setCubePanX(50.0);
			setCubePanY(57.3);
			setCubeRotationMatrix(1.0507234801827872,-0.3246914117652687,0.9992974126521607,
				    0.0, 1.4132199538170300, 0.4591829981045117,
					-1.0507234801827854,  -0.32469141176526906,  0.9992974126521623);
			break;
		case 5:
			setCubeFocusFactor(54.167);
			setCubeLightSourceX(13.0);
			setCubeLightSourceY(38.0);
			setCubeLightSourceZ(95.0);
			setCubeSizeX(30.0);
			setCubeSizeY(27.0);
			setCubeSizeZ(30.0);
			setCubeTranslationX(50.0);
			setCubeTranslationY(50.0);
			setCubeTranslationZ(50.0);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(12.9);
			setCubeWallThickX(47.5);
			setCubeWallThickY(30.0); 	
			setCubeWallThickZ(45.0);
			setCubeZoomFactor(51.0);
			setCubePanX(50.0);
			setCubePanY(60.7);
			setCubeRotationMatrix(0.8967823731193728,-0.3504007886582209,0.8254925269469795,
	    				0.0, 1.1674227272460564, 0.49554154758668556,
	    				-0.8967823731193711,  -0.35040078865822133,  0.8254925269469805);
	   		break;
	   
		case 6:
			setCubeFocusFactor(54.167);
			setCubeLightSourceX(0.0);
			setCubeLightSourceY(35.0);
			setCubeLightSourceZ(100.0);
			setCubeSizeX(25.5);
			setCubeSizeY(21.0);
			setCubeSizeZ(26.0);
			setCubeTranslationX(65.0);
			setCubeTranslationY(41.5);
			setCubeTranslationZ(66.27);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(41.6);
			setCubeWallThickX(27.5);
			setCubeWallThickY(30.0);
			setCubeWallThickZ(25.0);
			setCubeZoomFactor(51.0);
			setCubePanX(39.3);
			setCubePanY(60.7);
			// Cases 0, 6 and 7 pass the same rotation matrix. They differ only in size, viewer Z,
			// pan and focus values.
			setCubeRotationMatrix(0.9595622863061368,-0.47153549934371713,1.031956469611238,
				    -0.036489984977474646, 1.3380131050659485, 0.6453131606305537,
					-1.1339966328478055,  -0.44205753827450966,  0.8524531853183447);
			break;
		case 7:
			setCubeFocusFactor(45.833);
			setCubeLightSourceX(0.0);
			setCubeLightSourceY(35.0);
			setCubeLightSourceZ(100.0);
			setCubeSizeX(31.0);
			setCubeSizeY(19.0);
			setCubeSizeZ(32.5);
			setCubeTranslationX(65.0);
			setCubeTranslationY(41.5);
			setCubeTranslationZ(65.5);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(33.6);
			setCubeWallThickX(27.5);
			setCubeWallThickY(30.0); 	
			setCubeWallThickZ(25.0);
			setCubeZoomFactor(51.0); 
			setCubePanX(39.3);
			setCubePanY(71.3);
			setCubeRotationMatrix(0.9595622863061368,-0.47153549934371713,1.031956469611238,
					-0.036489984977474646, 1.3380131050659485, 0.6453131606305537,
						-1.1339966328478055,  -0.44205753827450966,  0.8524531853183447);
			break;
		case 8:
			setCubeFocusFactor(54.167);
			setCubeLightSourceX(4.0);
			setCubeLightSourceY(41.0);
			setCubeLightSourceZ(94.0);
			// An int literal is passed here and in case 10. The other presets pass doubles.
			setCubeSizeX(28);
			setCubeSizeY(27.5);
			setCubeSizeZ(29.5);
			setCubeTranslationX(67.0);
			setCubeTranslationY(38.0);
			setCubeTranslationZ(50.65);
			setCubeViewerX(50.0);
			setCubeViewerY(70.0);
			setCubeViewerZ(25.1);
			setCubeWallThickX(15.0); 
			setCubeWallThickY(25.0);
			setCubeWallThickZ(10.0);
			setCubeZoomFactor(49.0);
			setCubePanX(38.0);
			setCubePanY(67.3);
			setCubeRotationMatrix(0.956787491914362,-0.4212809447315957,0.9315342682608774,
				    -0.0783731789969296, 	1.2418590380701748, 0.642121333082287,
					-1.019358313917235, -0.49090174902062383 , 0.8249849287583074);
			break;
		case 9:
			 setCubeFocusFactor(50.0);
			 setCubeLightSourceX(4.0);
			 setCubeLightSourceY(41.0);
			 setCubeLightSourceZ(94.0);
			 setCubeSizeX(43.0);
			 setCubeSizeY(30.5);
			 setCubeSizeZ(18.0);
			 setCubeTranslationX(53.0);
			 setCubeTranslationY(35.0);
			 setCubeTranslationZ(69.5);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(95.6);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(35.0);
			 setCubeWallThickZ(27.5);
			 setCubeZoomFactor(51.0);
			 setCubePanX(36.0);
			 setCubePanY(60.0);
			 setCubeRotationMatrix(1.092499568682783,-0.4200979271124286,0.9629158271046885,
						 -0.03333026403762709, 1.3746527147068412,
						 0.6375448795757201,-1.0500372621731346, -0.4807204089799734, 0.9816181041846201);
			 break;
		case 10:
		     setCubeFocusFactor(50.0);
		     setCubeLightSourceX(10.0);
		     setCubeLightSourceY(43.0);
		     setCubeLightSourceZ(87.0);
		     setCubeSizeX(46.0);
		     setCubeSizeY(33);
		     setCubeSizeZ(30.5);
		     setCubeTranslationX(53.0);
		     setCubeTranslationY(35.0);
		     setCubeTranslationZ(69.5);
		     setCubeViewerX(50.0);
		     setCubeViewerY(70.0);
		     setCubeViewerZ(90.6);
		     setCubeWallThickX(32.5);
		     setCubeWallThickY(35.0);
		     setCubeWallThickZ(27.5);
		     setCubeZoomFactor(51.0);
		     setCubePanX(33.3);
		     setCubePanY(52.7);
		     setCubeRotationMatrix(1.1662327591516672,-0.26333025611400357,0.9315593345146389,
				    -0.04454321554250465, 1.4423722827324976, 0.463489553257793,
					-0.9670374964061943, -0.3840102085165239, 1.1020975938293627);
			break;
		case 11:
			 setCubeFocusFactor(50.0);
			 setCubeLightSourceX(3.0);
			 setCubeLightSourceY(27.0);
			 setCubeLightSourceZ(94.0);
			 setCubeSizeX(32.5);
			 setCubeSizeY(37.0);
			 setCubeSizeZ(31.5);
			 setCubeTranslationX(59.0);
			 setCubeTranslationY(39.0);
			 setCubeTranslationZ(69.5);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(92.2);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(35.0);
			 setCubeWallThickZ(27.5);
			 setCubeZoomFactor(51.0);
			 setCubePanX(46.0);
			 setCubePanY(59.3);
			 setCubeRotationMatrix(1.012339620139542,-0.5057410218193832,1.0082851671872157,
						 -0.031121510638992208, 1.3417548888880229, 0.704251187961775,
						 -1.1275834386404482, -0.4910848226315952, 0.8857966763934141);
			 break;
		case 12:
			 setCubeFocusFactor(54.167);
			 setCubeLightSourceX(14.0);
			 setCubeLightSourceY(37.0);
			 setCubeLightSourceZ(81.0);
			 setCubeSizeX(29.0);
			 setCubeSizeY(50.5);
			 setCubeSizeZ(33.0);
			 setCubeTranslationX(49.5);
			 setCubeTranslationY(39.0);
			 setCubeTranslationZ(63.75);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(27.9);
			 setCubeWallThickX(32.5);
			 // Cases 12 to 15 use a Y wall thickness of 72.5 or 92.5, well above the 25.0 to 35.0
			 // used by the earlier presets.
			 setCubeWallThickY(72.5);
			 setCubeWallThickZ(27.5);
			 setCubeZoomFactor(49.0);
			 setCubePanX(48.7);
			 setCubePanY(55.3);
			 setCubeRotationMatrix(0.7563034659294331,-0.29999463206399035,0.6151489967121305,
		    						 0.011674309125230209,0.9223110835791023, 0.43543768281306605,
		    						 -0.684301671727901,-0.3158250874138291,0.6873032345555146);
			 break;
		case 13:
			 setCubeFocusFactor(54.167);
			 setCubeLightSourceX(13.0);
			 setCubeLightSourceY(44.0);
			 setCubeLightSourceZ(90.0);
			 setCubeSizeX(35.0);
			 setCubeSizeY(48.5);
			 setCubeSizeZ(35.0);
			 setCubeTranslationX(49.5);
			 setCubeTranslationY(32.5);
			 setCubeTranslationZ(64.4);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(29.0);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(92.5);
			 setCubeWallThickZ(27.5); 
			 setCubeZoomFactor(49.0);
			 setCubePanX(50.7);
			 setCubePanY(64.0);
			 setCubeRotationMatrix(0.7521252210596843,-0.318919454970397, 0.6107356491046977, 
					 				0.0012748298243284834,0.9047922839423376,0.47090264145293814,
					 					-0.6889891339164017,-0.3464697738040338,0.6675722202019353);
			 break;
		case 14:
			 setCubeFocusFactor(50.0);
			 setCubeLightSourceX(31.0);
			 setCubeLightSourceY(77.0);
			 setCubeLightSourceZ(93.0);
			 setCubeSizeX(36.0);
			 setCubeSizeY(76.0);
			 setCubeSizeZ(42.5);
			 setCubeTranslationX(43.0);
			 setCubeTranslationY(25.5);
			 setCubeTranslationZ(80.0);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(100.0);
			 setCubeWallThickX(32.5);
			 setCubeWallThickY(92.5);
			 setCubeWallThickZ(27.5); 
			 setCubeZoomFactor(49.0);
			 setCubePanX(55.3);
			 setCubePanY(60.7);
			 setCubeRotationMatrix(0.7979019876621416,-0.15543279580302766,0.399426293512139,
					 				0.0032760336291423634, 0.8462607530419576, 0.32276974043380324,
					 					-0.4285906970101594,-0.2828987163719496,0.7460741455020672);
			 break;
		case 15:
			 setCubeFocusFactor(50.0);
			 setCubeLightSourceX(37.0);
			 setCubeLightSourceY(41.0);
			 setCubeLightSourceZ(71.0);
			 setCubeSizeX(89.5);
			 setCubeSizeY(64.5);
			 setCubeSizeZ(30.0);
			 setCubeTranslationX(43.0);
			 setCubeTranslationY(25.5);
			 setCubeTranslationZ(80.0);
			 setCubeViewerX(50.0);
			 setCubeViewerY(70.0);
			 setCubeViewerZ(100.0);
			 setCubeWallThickX(60.0);
			 setCubeWallThickY(92.5);
			 setCubeWallThickZ(27.5); 
			 setCubeZoomFactor(51.0);
			 setCubePanX(16.0);
			 setCubePanY(50.7);
			 setCubeRotationMatrix(1.0185813895590845,0.00232141328024641,0.05372675203579961,
					 				-0.02223147637650106,0.9460709197868067,0.3805989702980186,
					 					-0.048966460991735704,-0.3812406402446794,0.9448057260219291);
			 break;
		// A preset outside 0 to 15 (including a negative one) leaves every cube parameter as it
		// was, and no error is raised.
		default:
			break;
	
		}




	
	}
    
}
