/*
 * Shows the app's home screen: four tiles and two buttons that shrink under a press animation and,
 * on release, open a section or the help dialog. onCreate sets everything up in order: a layout
 * listener resizes the tile images once sizes exist, the font is applied, animations and touch
 * listeners are created, the ads SDK starts, and a marker file decides whether the help dialog
 * opens on first launch. The six views and their six animations are fields shared by the touch
 * listeners, stop_all_animations, reset_all_size and onResume, so init_anims_and_buttons must run
 * before any of those. A pressed view stays at 0.9 scale while another screen opens; onResume and
 * the dialog's cancel listener restore it.
 */
package com.lanrivex.david.etreetudiant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;
import com.lanrivex.david.etreetudiant.Alimentation.AlimentationActivity;
import com.lanrivex.david.etreetudiant.Cocktails.CocktailMainActivity;
import com.lanrivex.david.etreetudiant.Email.MainEmailActivity;
import com.lanrivex.david.etreetudiant.GestionArgent.GestionArgentAccueilActivity;
import com.lanrivex.david.etreetudiant.Travail.TravailAccueilActivity;

public class MainActivity extends Activity {
	
	/**
	 * One animation per view, so each touch listener reads hasEnded on its own instance.
	 */
	Animation animScaleRepas;
	Animation animScaleArgent;
	Animation animScaleCocktail;
	Animation animScaleTravail;
	Animation animScaleParticipez;
	Animation animScalePresentation;
	
	/**
	 * Assigned in init_anims_and_buttons; every method that touches these views relies on that
	 * having run.
	 */
	LinearLayout rl_btn_repas;
	LinearLayout rl_btn_money;
	LinearLayout rl_btn_cocktail;
	LinearLayout rl_btn_travail;
	Button btn_participez;
	Button btn_presentation;

	/**
	 * Marker file read in onCreate; non-empty content means the help dialog was already shown
	 * once.
	 */
	final String fileNamePremiereConnexion = "PremiereConnexion.txt";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		//Attendre la mise en place du layout pour avoir le droit de get des dimensions
		LinearLayout layout = (LinearLayout)findViewById(R.id.main_linear_layout);
		// Width and height are 0 until the first layout pass, so image scaling waits for this
		// callback instead of running directly in onCreate. The listener stays registered and
		// fires on later layout passes too; because change_size_of_images sets absolute scales
		// from unscaled view sizes, each repeat gives the same result.
		final ViewTreeObserver observer= layout.getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			public void onGlobalLayout() {
				change_size_of_images();
			}
		});

		change_police_of_tv_and_buttons();
		init_anims_and_buttons();
		// Initialize the Mobile Ads SDK.
		MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");

		// A null or empty result counts as first launch; writing "vu" afterwards makes the next
		// launch skip the dialog.
		String premiereConnexion = GlobalUtilitaire.lireContenuFichier(fileNamePremiereConnexion, this);
		if(premiereConnexion == null || premiereConnexion.isEmpty()){
			afficherAide();
			GlobalUtilitaire.ecrireDansFichier(fileNamePremiereConnexion, "vu", this);
		}

	}

	@Override
	public void onResume(){
		// A view pressed before navigating was left at 0.9 scale with its animation possibly still
		// attached; clearing and rescaling here shows all six views at normal size when the user
		// comes back.
		stop_all_animations();
		reset_all_size();
		super.onResume();
	}

	/**
	 * Sets absolute scale 1 on the six touchable views, undoing the 0.9 set before navigation; the
	 * inner images scaled by change_size_of_images are separate views and are not affected.
	 */
	public void reset_all_size(){
		rl_btn_repas.setScaleX(1);
		rl_btn_repas.setScaleY(1);
		rl_btn_cocktail.setScaleX(1);
		rl_btn_cocktail.setScaleY(1);
		rl_btn_travail.setScaleX(1);
		rl_btn_travail.setScaleY(1);
		rl_btn_money.setScaleX(1);
		rl_btn_money.setScaleY(1);
		btn_participez.setScaleX(1);
		btn_participez.setScaleY(1);
		btn_presentation.setScaleX(1);
		btn_presentation.setScaleY(1);
	}


	//-------------------------------- Modif de l'interface
	public void change_size_of_images(){
		// Scales each image so its drawn box becomes a square whose side is a fixed fraction of
		// the view's shorter side: 0.6 for three images, 0.7 for money. Example: width 200, height
		// 400 gives scaleX 0.6 and scaleY 200*0.6/400 = 0.3, drawn 120 by 120. getWidth and
		// getHeight ignore scale, so the result does not compound. The float literal keeps the
		// arithmetic in float, the type setScaleX and setScaleY take.
		ImageView btn_repas = (ImageView)findViewById(R.id.btn_repas);
		ImageView btn_money = (ImageView)findViewById(R.id.btn_money);
		ImageView btn_cocktail = (ImageView)findViewById(R.id.btn_cocktail);
		ImageView btn_travail = (ImageView)findViewById(R.id.btn_travail);

		//Empecher d'avoir une trop grosse image
		int width = btn_repas.getWidth();
		int height = btn_repas.getHeight();
		if(width <= height){
			btn_repas.setScaleX((float)0.6);
			btn_repas.setScaleY(width*0.6f/height);//as a float
		}
		else {
			// Wider than tall: height takes the fixed fraction and X shrinks instead, e.g. 400 by
			// 200 gives scaleY 0.6 and scaleX 200*0.6/400 = 0.3, again 120 by 120.
			btn_repas.setScaleY((float)0.6);
			btn_repas.setScaleX(height*0.6f/width);//as a float
		}

		width = btn_money.getWidth();
		height = btn_money.getHeight();
		
		// Same rule with 0.7, so the money image fills more of its view than the other three.
		if(width <= height){
			btn_money.setScaleX((float)0.7);
			btn_money.setScaleY(width*0.7f/height);
		}
		else {
			btn_money.setScaleY((float)0.7);
			btn_money.setScaleX(height*0.7f/width);
		}

		width = btn_cocktail.getWidth();
		height = btn_cocktail.getHeight();
		
		if(width <= height){
			btn_cocktail.setScaleX((float)0.6);
			btn_cocktail.setScaleY(width*0.6f/height);
		}
		else {
			btn_cocktail.setScaleY((float)0.6);
			btn_cocktail.setScaleX(height*0.6f/width);
		}

		width = btn_travail.getWidth();
		height = btn_travail.getHeight();
		
		if(width <= height){
			btn_travail.setScaleX((float)0.6);
			btn_travail.setScaleY(width*0.6f/height);
		}
		else {
			btn_travail.setScaleY((float)0.6);
			btn_travail.setScaleX(height*0.6f/width);
		}
	}

	public void change_police_of_tv_and_buttons(){
		
		TextView tv_repas = (TextView) findViewById(R.id.tv_repas);
		TextView tv_argent = (TextView) findViewById(R.id.tv_argent);
		TextView tv_cocktail = (TextView) findViewById(R.id.tv_cocktail);
		TextView tv_travail = (TextView) findViewById(R.id.tv_travail);
		btn_participez = (Button)findViewById(R.id.btn_participez);
		btn_presentation = (Button)findViewById(R.id.btn_presentation);
		
		// Loaded from the app's assets folder; createFromAsset throws if the font file is not at
		// this path.
		Typeface type = Typeface.createFromAsset(getAssets(),"fonts/Chunkfive.otf");
		
		tv_repas.setTypeface(type);
		tv_argent.setTypeface(type);
		tv_cocktail.setTypeface(type);
		tv_travail.setTypeface(type);
		btn_participez.setTypeface(type);
		btn_presentation.setTypeface(type);
		
	}


	//-------------  Animation

	public void init_anims_and_buttons(){

		// Loaded six separate times from the same resource rather than shared, because the ended
		// state lives in each Animation instance and one press must not change another view's
		// state.
		animScaleRepas = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
		animScaleArgent = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
		animScaleCocktail = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
		animScaleTravail = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
		animScaleParticipez = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
		animScalePresentation = AnimationUtils.loadAnimation(this, R.anim.anim_scale);

		rl_btn_repas = (LinearLayout)findViewById(R.id.rl_btn_repas);
		rl_btn_money = (LinearLayout)findViewById(R.id.rl_btn_money);
		rl_btn_cocktail = (LinearLayout)findViewById(R.id.rl_btn_cocktail);
		rl_btn_travail = (LinearLayout)findViewById(R.id.rl_btn_travail);
		btn_participez = (Button)findViewById(R.id.btn_participez);
		btn_presentation = (Button)findViewById(R.id.btn_presentation);

		// On press the listener stops every animation, so only one view animates at a time, then
		// starts this tile's scale animation. On release it navigates only while that animation
		// has not ended, so holding past its end does nothing. Before navigating it fixes the tile
		// at 0.9 scale, which onResume undoes. Press and release return true to consume the
		// gesture; other actions, such as move, return false.
		rl_btn_repas.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_UP:
					if(!animScaleRepas.hasEnded()){
						stop_all_animations();
						rl_btn_repas.setScaleX(0.9f);
						rl_btn_repas.setScaleY(0.9f);
						onClick_btn_alimentation(v);
					}
					return true;

				case MotionEvent.ACTION_DOWN:
					stop_all_animations();
					v.startAnimation(animScaleRepas);
					return true;

				}
				return false;
			}
		});

		// Same press and release logic as the meal tile, leading to the money section.
		rl_btn_money.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_UP:
					if(!animScaleArgent.hasEnded()){
						stop_all_animations();
						rl_btn_money.setScaleX(0.9f);
						rl_btn_money.setScaleY(0.9f);
						onClick_btn_gestion_argent(v);
					}
					return true;

				case MotionEvent.ACTION_DOWN:
					stop_all_animations();
					v.startAnimation(animScaleArgent);
					return true;

				}
				return false;
			}
		});

		// Same press and release logic, leading to the cocktails section.
		rl_btn_cocktail.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_UP:
					if(!animScaleCocktail.hasEnded()){
						stop_all_animations();
						rl_btn_cocktail.setScaleX(0.9f);
						rl_btn_cocktail.setScaleY(0.9f);
						onClick_btn_cocktails(v);
					}
					return true;

				case MotionEvent.ACTION_DOWN:
					stop_all_animations();
					v.startAnimation(animScaleCocktail);
					return true;

				}
				return false;
			}
		});

		// Same press and release logic, leading to the work section.
		rl_btn_travail.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_UP:
					if(!animScaleTravail.hasEnded()){
						stop_all_animations();
						rl_btn_travail.setScaleX(0.9f);
						rl_btn_travail.setScaleY(0.9f);
						onClick_btn_travail(v);
					}
					return true;

				case MotionEvent.ACTION_DOWN:
					stop_all_animations();
					v.startAnimation(animScaleTravail);
					return true;

				}
				return false;
			}
		});

		// Same press and release logic, leading to the email screen.
		btn_participez.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_UP:
					if(!animScaleParticipez.hasEnded()){
						stop_all_animations();
						btn_participez.setScaleX(0.9f);
						btn_participez.setScaleY(0.9f);
						onClick_btn_email(v);
					}
					return true;

				case MotionEvent.ACTION_DOWN:
					stop_all_animations();
					v.startAnimation(animScaleParticipez);
					return true;

				}
				return false;
			}
		});

		// Same press and release logic, but release opens the help dialog in place instead of
		// starting an activity.
		btn_presentation.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch(event.getAction()) {
				case MotionEvent.ACTION_UP:
					if(!animScalePresentation.hasEnded()){
						stop_all_animations();
						btn_presentation.setScaleX(0.9f);
						btn_presentation.setScaleY(0.9f);
						onClick_btn_aide(v);
					}
					return true;

				case MotionEvent.ACTION_DOWN:
					stop_all_animations();
					v.startAnimation(animScalePresentation);
					return true;

				}
				return false;
			}
		});
	}

	/**
	 * clearAnimation drops the running animation so the view returns to its own scale properties;
	 * called before each new press animation and before navigating.
	 */
	public void stop_all_animations(){
		rl_btn_cocktail.clearAnimation();
		rl_btn_money.clearAnimation();
		rl_btn_repas.clearAnimation();
		rl_btn_travail.clearAnimation();
		btn_presentation.clearAnimation();
		btn_participez.clearAnimation();
	}


	//--------------------------- Navigation
	
	public void onClick_btn_alimentation(View view) {
		// Each navigation method starts a new activity on top of this one, so onResume runs when
		// the user returns.
		Intent intent = new Intent(this,AlimentationActivity.class);
		startActivity(intent);
	}

	public void onClick_btn_gestion_argent(View view) {
		Intent intent = new Intent(this,GestionArgentAccueilActivity.class);
		startActivity(intent);
	}

	public void onClick_btn_cocktails(View view) {
		Intent intent = new Intent(this,CocktailMainActivity.class);
		startActivity(intent);
	}

	public void onClick_btn_travail(View view){
		Intent intent = new Intent(this,TravailAccueilActivity.class);
		startActivity(intent);
	}

	public void onClick_btn_aide(View view){
		// Opens the same dialog as the first launch, without touching the marker file.
		afficherAide();
	}

	public void onClick_btn_email(View view){
		Intent intent = new Intent(this,MainEmailActivity.class);
		startActivity(intent);
	}




	/**
	 * Builds the help dialog in code: a scrolling text area on top and two rows of two colored
	 * buttons, each replacing the text with a description of one section. Cancelling the dialog,
	 * by its positive button or by back, resets the views' sizes and animations.
	 */
	@SuppressLint("ResourceAsColor")
	private void afficherAide(){
		
		//Creation d'un "builder" de dialog
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogRepas);
		
		
		//Layout Principal
		LinearLayout linearLayoutVertical = new LinearLayout(this);
		linearLayoutVertical.setOrientation(LinearLayout.VERTICAL);
		
		//Text avec la presentation
		final TextView texteAide = new TextView(this);
		// texteAide is final so the button listeners below can capture it and swap its text.
		texteAide.setText("Bienvenue sur le Guide de l’étudiant !\n\n" +
				"Cette présentation a pour but de vous aider dans votre première utilisation des outils de cette application.\n" +
				"Le Guide de l'étudiant est divisée en 4 parties.\n" +
				"Cliquez sur un des boutons ci-dessous pour obtenir des précisions d'utilisation de l'une de ces parties.");
		
		//Mise en place du titre
		
		TextView title = new TextView(this);
		final String mess= "Présentation";

		title.setText(mess);
		title.setPadding(10, 30, 10, 30);
		title.setGravity(Gravity.CENTER);
		title.setTypeface(null, Typeface.BOLD);
		title.setTextColor(Color.BLACK);
		title.setTextSize(20);
		
		builder.setCustomTitle(title);



		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(texteAide);
		// The scroll view has weight 2 while the button rows are added with no weight, so spare
		// vertical space goes to the text area.
		linearLayoutVertical.addView(scrollView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,2));

		
		//Creation des bouttons 
		final Button buttonAlim = new Button(this);
		buttonAlim.setText("Alimentation");
		buttonAlim.setBackgroundColor(Color.rgb(198, 255, 198));
		// Each section button only rewrites the help text; the dialog stays open.
		buttonAlim.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				texteAide.setText("L’onglet ALIMENTATION contient de nombreux repas de toutes sortes qui sont répertoriés et classés par catégories ou encore par aliments. Vous pouvez donc chercher un type de repas en particulier ou tout simplement y trouver de l’inspiration. Vous pouvez ensuite choisir les repas que vous voulez manger. Pour cela,  il vous suffit de sélectionner le nombre de personnes pour lesquelles vous voudrez cuisinez le repas en question et l’appli se chargera d’ajouter tous les ingrédients nécessaires à votre « liste de courses ». Cette liste peut être modifiée si vous possédez déjà certains aliments ou si vous souhaitez ajouter d’autres articles à ne pas oublier lors de votre passage au supermarché. Au moment de passer aux fourneaux, allez dans « mes plats », vous n’aurez alors plus qu’à suivre la recette.\n");
				}
		});
		
		final Button buttonGestion = new Button(this);
		buttonGestion.setText("Gestion argent");
		buttonGestion.setBackgroundColor(Color.rgb(255, 255, 170));
		buttonGestion.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				texteAide.setText("Entrez toutes vos dépenses dans l’onglet GESTION selon différentes catégories (préenregistrées ou personnalisées) et l’appli vous livre un diagramme évolutif mensuel représentant la gestion de votre argent. Vous pourrez alors comparer vos dépenses de chaque mois grâce à un historique. \n" +
				"De plus, un second outil vous permet de ne plus oublier vos dettes. Il suffit d'entrer le montant, la personne qui vous doit ou à qui vous devez de l’argent, ainsi que le motif. Pour des dettes de groupe, on vous fait gagner du temps : si par exemple vous avez payé la séance de cinéma à votre groupe d’amis et à vous, vous n’aurez qu’à entrer la somme totale dépensée ainsi que les noms des personnes présentes. Si vous vous comptez dedans, chaque personne sera endettée envers vous du total divisé par le nombre de personnes (dont vous), et votre part de dépense sera ajoutée au diagramme de votre gestion d’argent.\n");
				}
		});
		
		final Button buttonBoisson = new Button(this);
		buttonBoisson.setText("Cocktails/Jeux");
		buttonBoisson.setBackgroundColor(Color.rgb(149, 198, 234));
		buttonBoisson.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				texteAide.setText("L’onglet COCKTAILS propose des recettes de cocktails alcoolisés ou non ainsi que des jeux d’alcool pour animer vos nombreuses soirées étudiantes. Petite originalité : le degré d’alcool des cocktails est estimé ! Tout le contenu de cet onglet est classé pour que vous trouviez votre bonheur le plus rapidement possible.\n");
				}
		});
		
		final Button buttonTravail = new Button(this);
		buttonTravail.setText("Travail/Loisirs");
		buttonTravail.setBackgroundColor(Color.rgb(255, 147, 147));
		buttonTravail.setOnClickListener( new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				texteAide.setText("Dans l'onglet TRAVAIL ET LOISIRS, vous pourrez optimiser votre temps et vous fixer des objectifs grâce à l’AGENDA. Pour cela, entrez des évènements ponctuels ou des éléments récurrents (par exemple 1h d’exercices de maths tous les lundis soir de 17h à 18h, ou bien 1h de course à pied tous les mardis de 19h à 20h). Vous pouvez choisir par quel type d’alerte vous souhaitez être notifié quand il est l’heure de réaliser la tâche. De plus, pour préparer vos potentiels futur examen, utilisez l’onglet « Mode Exam ». Il fournit tous les outils pour exploiter au mieux les annales d’examen des promos qui vous ont précédé. Des notifications régulières pendant la durée de l’examen vous feront remarquer les parties où vous êtes trop lents, et en écrivant des notes avec l’outil correspondant pendant votre examen, vous saurez à la fin de votre examen blanc ce que vous devez retravailler (pendant l’écriture de notes, le décompte de l’examen est mis en pause pour ne pas vous pénaliser).");
				}
		});
		
		//Creation des params des layouts
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		// Width 0 with weight 1 makes the two buttons of each row split its width equally.
		LayoutParams paramsWithWeight = new LayoutParams( 0,  LayoutParams.WRAP_CONTENT, 1.0f);
		
		//Creation des layouts horizontaux pour les boutons
		LinearLayout linearLayoutHorizontal1 = new LinearLayout(this);
		linearLayoutHorizontal1.setGravity(Gravity.CENTER);
		linearLayoutHorizontal1.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout linearLayoutHorizontal2 = new LinearLayout(this);
		linearLayoutHorizontal2.setGravity(Gravity.CENTER);
		linearLayoutHorizontal2.setOrientation(LinearLayout.HORIZONTAL);
		
		//Placement des boutons
		linearLayoutHorizontal1.addView(buttonAlim, paramsWithWeight);
		linearLayoutHorizontal1.addView(buttonGestion, paramsWithWeight);
		linearLayoutVertical.addView(linearLayoutHorizontal1, params);
		linearLayoutHorizontal2.addView(buttonBoisson, paramsWithWeight);
		linearLayoutHorizontal2.addView(buttonTravail, paramsWithWeight);
		linearLayoutVertical.addView(linearLayoutHorizontal2, params);
		
		//Mise en place de la view dans le dialog
		builder.setView(linearLayoutVertical);

		// Bouton de fermeture du dialog
		builder.setPositiveButton("C'est parti !", new DialogInterface.OnClickListener() { 
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// cancel rather than dismiss, so the OnCancelListener below runs; dismiss alone
				// would not call it.
				dialog.cancel();
			}
		});
		//Reinitialisation des boutons a la fermeture
		builder.setOnCancelListener(new DialogInterface.OnCancelListener(){
			@Override
			public void onCancel(DialogInterface dialog){
				// Restores a view left at 0.9 scale by the press that opened the dialog, such as
				// the help button itself.
				reset_all_size();
				stop_all_animations();
			}
		});

		//Creation de l'affichage
		AlertDialog alert = builder.create();
		alert.show();

		//Personalisation
		Button yesButton = alert.getButton(AlertDialog.BUTTON_POSITIVE);
		Button noButton = alert.getButton(AlertDialog.BUTTON_NEGATIVE);
		
		((View)noButton.getParent()).setBackgroundColor(Color.rgb(170, 170, 170));
		noButton.setTextColor(Color.BLACK);
		
		((View)yesButton.getParent()).setBackgroundColor(Color.rgb(170, 170, 170));
		yesButton.setTextColor(Color.BLACK);

	}


}
